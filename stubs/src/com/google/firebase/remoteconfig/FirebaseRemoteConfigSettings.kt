// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config is not served from Maven
// Central): the settings the app hands to FirebaseRemoteConfig, built with its Builder.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings(builder: Builder) {
    /** The shortest time, in seconds, between two fetches of the config. */
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
            private set

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply {
            minimumFetchIntervalInSeconds = seconds
        }

        fun build() = FirebaseRemoteConfigSettings(this)
    }
}
