/*
 * Gives callers one set of calls for analytics events, screen views and screen tracers,
 * client-side events from the server, user identity and properties, debug and error logs, and
 * flushing and resetting.
 */
package app.analytics

import com.gardarel.repositories.network.analytics.ClientSideEvent
import io.Screen

/**
 * Analytics and logging for the app; implemented by [AnalyticsTracker].
 */
interface Logger {
    val anonymousId: String
    fun trackEvent(analyticsEvent: AnalyticsEvent)
    fun trackEventWithOptions(analyticsEvent: AnalyticsEvent, destSources: Boolean)
    fun trackClientEvent(event: ClientSideEvent)
    /**
     * Returns a tracer for the named screen, whereas trackScreen takes a Screen value.
     */
    fun createScreenTracer(screenName: String): ScreenTracer
    fun trackScreen(screen: Screen)
    fun setDeviceToken(deviceToken: String)
    fun logDebug(debugMessage: String)
    fun logError(errorMessage: String)
    fun flush()
    fun setSourceComponent(component: String)
    fun setUserId(id: Int)
    fun setUserProperty(propertyKey: String, value: String?)
    fun reset()
    fun logException(exception: Exception)
}
