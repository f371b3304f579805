/*
 * Logging facade for events, screen views, errors, debug text, user identity and properties,
 * device tokens and flushing; by default, logEvent leaves source-screen information out unless
 * includeSourceInfo is true.
 */
package com.gardarel.logger

import com.gardarel.logger.screens.Screen

interface NeighborLogger {
    fun logEvent(analyticsEvent: AnalyticsEvent, includeSourceInfo: Boolean = false)
    fun logFirebaseOnlyEvent(analyticsEvent: AnalyticsEvent)
    fun logScreenView(screen: Screen)

    fun logError(errorMessage: String)
    fun logError(exception: Exception)

    fun logDebug(debugMessage: String)

    fun associateId(userId: Int)
    fun setUserProperty(propertyKey: String, value: String?)

    fun setSourceComponent(sourceComponent: String?)

    fun clearUserData()
    fun putDeviceToken(deviceToken: String)

    fun flush()

    fun getSourceScreenName(): String?
}
