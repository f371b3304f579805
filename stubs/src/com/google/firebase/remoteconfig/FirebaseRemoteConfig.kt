// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served from Maven Central):
// it holds the config values it is given (the app's defaults) and answers reads from them.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig(values: Map<String, String> = emptyMap(), private val context: Context? = null) {
    private val values = values.toMutableMap()

    /** The value under [key] as a Long; 0 when it is absent or not a number, as the library answers. */
    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    /** The value under [key]; an empty string when it is absent, as the library answers. */
    fun getString(key: String): String = values[key] ?: ""

    /** Takes the fetch settings; with no config server behind this stand-in they change no read. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /** Reads the `<entry><key/><value/></entry>` items of the defaults XML resource into the values. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = context!!.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> key?.let { values[it] = parser.text }
                }
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    /** No config server stands behind this stand-in, so no fetched values are activated (false). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private var default: Pair<FirebaseApp, FirebaseRemoteConfig>? = null

        /** The instance of the default FirebaseApp (which must be initialised first, as with the library). */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            default?.let { if (it.first === app) return it.second }
            return FirebaseRemoteConfig(context = app.applicationContext).also { default = app to it }
        }
    }
}
