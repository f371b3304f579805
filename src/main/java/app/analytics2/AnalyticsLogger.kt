/*
 * Declares what each analytics backend must accept: events and screen views with string maps,
 * debug and error text, user id and properties, the push token, a user reset and a flush.
 */
package app.analytics2

import java.util.LinkedHashMap

/**
 * One analytics backend that AnalyticsTracker fans its calls out to.
 */
interface AnalyticsLogger {
    fun logEvent(eventName: String, map: Map<String, String>)
    fun logScreenView(screenViewEventName: String, map: LinkedHashMap<String, String>)
    fun logDebug(debugMessage: String)
    fun logError(errorMessage: String)
    fun setUserId(id: Int)
    fun setUserProperty(propertyKey: String, value: String?)
    fun setPushToken(registrationId: String)
    fun resetUser()
    fun flush()
}
