/*
 * Forwards events, screen views and identity to a RudderStack client, and routes errors and debug
 * messages to the given ServerLogcat with an ERROR or DEBUG level. The client is obtained once in
 * init from the source key and the data plane URL. Every property map is converted with
 * toRudderProperties before it is sent.
 */
package com.gardarel.logger.providers

import android.content.Context

import com.gardarel.logger.ServerLogcat
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderTraits

class RudderstackLoggerProvider(
    context: Context,
    rudderSourceKey: String,
    rudderDataplane: String,
    private val serverLogcat: ServerLogcat
) : LoggerProvider {

    private val rudderAnalytics: RudderClient

    init {
        RudderConfig.Builder()
            .withDataPlaneUrl(rudderDataplane)
            .build()
            .let {
                rudderAnalytics = RudderClient.getInstance(context, rudderSourceKey, it)
            }
    }

    override fun logEvent(
        eventName: String,
        properties: Map<String, String>
    ) {
        rudderAnalytics.track(eventName, properties.toRudderProperties())
    }

    override fun logScreenView(screenViewEventName: String, properties: Map<String, String>) {
        // Screen views go through track like any other event, so only the name passed tells them
        // apart.
        rudderAnalytics.track(screenViewEventName, properties.toRudderProperties())
    }

    override fun logError(errorMessage: String) {
        serverLogcat.log(LoggerProvider.LogLevel.ERROR, errorMessage)
    }

    override fun logDebug(debugMessage: String) {
        serverLogcat.log(LoggerProvider.LogLevel.DEBUG, debugMessage)
    }

    override fun associateId(userId: Int) {
        rudderAnalytics.identify(userId.toString())
    }

    override fun setUserProperty(propertyKey: String, value: String?) {
        // Each call sends a single trait through identify, and a null value is passed on as it is.
        val traits = RudderTraits()
        traits.put(propertyKey, value)
        rudderAnalytics.identify(traits)
    }

    override fun clearUserData() {
        rudderAnalytics.reset()
    }

    override fun putDeviceToken(registrationId: String) {
       // Called on the RudderClient class itself, not on rudderAnalytics.
       RudderClient.putDeviceToken(registrationId)
    }

    override fun flush() {
        rudderAnalytics.flush()
    }
}
