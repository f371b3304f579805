/*
 * Sends analytics calls to a Rudder client built once per instance with a fixed data plane URL,
 * while debug and error messages go to the ServerLogger instead. Parameter maps are copied entry
 * by entry into a RudderProperty by toRudderProperty. Keys and event names pass through unchanged.
 */
package app.analytics2

import android.content.Context
import app.analytics.ServerLogger
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderTraits
import java.util.LinkedHashMap

class RudderEventLogger(
    context: Context,
    rudderKey: String,
    private val logger: ServerLogger
) : AnalyticsLogger{
    val client = RudderClient.getInstance(
        context,
        rudderKey,
        RudderConfig
            .Builder()
            .withDataPlaneUrl("https://analytics-dataplane.example")
            .build()
    )

    /**
     * Debug and error messages go only to the ServerLogger, never to Rudder.
     */
    override fun logDebug(debugMessage: String) {
        logger.logToServer("DEBUG", debugMessage)
    }

    override fun setUserProperty(propertyKey: String, value: String?) {
        // Sends the single key and value as traits through identify, and the key is not
        // snake-cased.
        client.identify(RudderTraits().apply { put(propertyKey, value) })
    }

    override fun resetUser() {
        client.reset()
    }

    override fun logError(errorMessage: String) {
        logger.logToServer("ERROR", errorMessage)
    }

    override fun setUserId(id: Int) {
        client.identify(id.toString())
    }

    override fun setPushToken(registrationId: String) {
        // Set through the static RudderClient call, not through the client held by this instance.
        RudderClient.putDeviceToken(registrationId)
    }

    override fun flush() {
        client.flush()
    }

    override fun logEvent(eventName: String, map: Map<String, String>) {
        // Any Map type is accepted at runtime.
        client.track(eventName, map.toRudderProperty())
    }

    override fun logScreenView(
        screenViewEventName: String,
        map: LinkedHashMap<String, String>
    ) {
        // Screen views are tracked as plain events named by screenViewEventName, with the map as
        // properties.
        client.track(screenViewEventName, map.toRudderProperty())
    }
}

private fun Map<String, String>.toRudderProperty(): RudderProperty =
    RudderProperty().apply { forEach { put(it.key, it.value) } }
