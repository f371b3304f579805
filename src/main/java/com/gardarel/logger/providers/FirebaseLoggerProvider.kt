/*
 * Sends analytics events, screen views and user identity to Firebase Analytics, and also sends
 * errors and debug messages to Crashlytics. Before a property map becomes a Bundle of strings,
 * spaces in event names become underscores and property keys go from camelCase to snake_case.
 * logError and logDebug reuse logEvent, with the level as the event name.
 */
package com.gardarel.logger.providers

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseLoggerProvider(context: Context) : LoggerProvider {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logEvent(eventName: String, properties: Map<String, String>) {
        val sanitizedEventName = sanitizeEventName(eventName)
        firebaseAnalytics.logEvent(
            sanitizedEventName,
            properties.mapKeys { sanitizeKey(it.key) }.toBundle()
        )
    }

    override fun logScreenView(screenViewEventName: String, properties: Map<String, String>) {
        // The caller's name is kept as original_event_name. screen_name is copied from the screen
        // key, or set empty when that key is missing, and the event is then sent as SCREEN_VIEW.
        properties.plus("original_event_name" to screenViewEventName).toMutableMap().let { mutDescription ->
            mutDescription["screen_name"] = mutDescription["screen"] ?: ""
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                mutDescription.mapKeys { sanitizeKey(it.key) }.toBundle()
            )
        }
    }

    override fun logError(errorMessage: String) {
        logEvent(LoggerProvider.LogLevel.ERROR, mapOf("message" to errorMessage))
        // Crashlytics gets a new Exception built here, so its stack trace points at this method,
        // not at the code that failed.
        FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
    }

    override fun logDebug(debugMessage: String) {
        logEvent(LoggerProvider.LogLevel.DEBUG, mapOf("message" to debugMessage))
        FirebaseCrashlytics.getInstance().log(debugMessage)
    }

    override fun associateId(userId: Int) {
        firebaseAnalytics.setUserId(userId.toString())
        FirebaseCrashlytics.getInstance().setUserId(userId.toString())
    }

    override fun setUserProperty(propertyKey: String, value: String?) {
        firebaseAnalytics.setUserProperty(sanitizeKey(propertyKey), value)
    }

    override fun clearUserData() {
        // Only the Analytics user id is cleared; the Crashlytics id set in associateId stays.
        firebaseAnalytics.setUserId(null)
    }

    override fun flush() {}

    /**
     * Only spaces change, so "Sign Up" becomes "Sign_Up" and the case is kept.
     */
    private fun sanitizeEventName(key: String): String = key.replace(" ", "_")

    // Converts camelCase keys to snake_case, e.g. "screenName" -> "screen_name"
    private fun sanitizeKey(key: String): String = key.fold("") { acc, char ->
        acc + if (char.isUpperCase()) "_${char.lowercaseChar()}" else char
    }

    private fun Map<String, String>.toBundle(): Bundle {
        val bundle = Bundle()
        for ((key, value) in this) {
            bundle.putString(key, value)
        }
        return bundle
    }
}
