/*
 * Forwards analytics calls to Firebase Analytics, and also sends debug and error text to
 * Crashlytics. Parameter map keys are run through toSnakeCase, and the maps are then packed by
 * toBundle. Event names only have their spaces replaced by underscores.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.LinkedHashMap

class FirebaseEventLogger(context: Context) : AnalyticsLogger {
    private val firebase = FirebaseAnalytics.getInstance(context)
    override fun logDebug(debugMessage: String) {
        logEvent("DEBUG", mapOf("message" to debugMessage))
        FirebaseCrashlytics.getInstance().log(debugMessage)
    }

    override fun setUserProperty(propertyKey: String, value: String?) {
        firebase.setUserProperty(propertyKey.toSnakeCase(), value)
    }

    override fun resetUser() {
        firebase.setUserId(null)
    }

    /**
     * Besides the ERROR event, records a non-fatal Exception built from the text, so its stack
     * trace starts here.
     */
    override fun logError(errorMessage: String) {
        logEvent("ERROR", mapOf("message" to errorMessage))
        FirebaseCrashlytics.getInstance().recordException(Exception(errorMessage))
    }

    override fun setUserId(id: Int) {
        firebase.setUserId(id.toString())
        FirebaseCrashlytics.getInstance()
            .setUserId(id.toString())
    }

    override fun setPushToken(registrationId: String) {
    }

    override fun flush() {
    }

    override fun logEvent(eventName: String, map: Map<String, String>) {
        // For example "Sign Up" becomes Sign_Up, and letter case in the name is left alone.
        val eventNameEdited = eventName.replace(" ", "_")
        firebase.logEvent(eventNameEdited, map.mapKeys { it.key.toSnakeCase() }.toBundle())
    }

    override fun logScreenView(
        screenViewEventName: String,
        map: LinkedHashMap<String, String>
    ) {
        val screenMap = map.toMutableMap()
        screenMap["original_event_name"] = screenViewEventName
        // Falls back to an empty string when the map has no screen key.
        screenMap["screen_name"] = screenMap["screen"] ?: ""
        firebase.logEvent(
            "screen_view",
            screenMap.mapKeys { it.key.toSnakeCase() }.toBundle()
        )
    }

    companion object {
        /**
         * Puts an underscore before each uppercase letter and lowercases it, so userName gives
         * user_name and UserId gives _user_id. If two keys become the same afterwards, mapKeys
         * keeps the value of the later entry.
         */
        private fun String.toSnakeCase(): String = buildString {
            for (ch in this@toSnakeCase) {
                when {
                    ch.isUpperCase() -> {
                        append("_")
                        append(ch.lowercaseChar())
                    }

                    else -> append(ch)
                }
            }
        }

        private fun Map<String, String>.toBundle(): Bundle {
            val bundle = Bundle()
            forEach { (key, value) ->
                bundle.putString(key, value)
            }
            return bundle
        }
    }
}
