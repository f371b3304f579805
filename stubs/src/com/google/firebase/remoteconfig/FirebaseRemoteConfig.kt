// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served from Maven Central):
// it holds the config values it is given (the app's defaults) and answers reads from them.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig(private val values: Map<String, String> = emptyMap()) {
    /** The value under [key] as a Long; 0 when it is absent or not a number, as the library answers. */
    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    /** The value under [key]; an empty string when it is absent, as the library answers. */
    fun getString(key: String): String = values[key] ?: ""
}
