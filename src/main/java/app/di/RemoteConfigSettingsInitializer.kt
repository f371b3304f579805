/*
 * Sets how often Remote Config may fetch. When the app config reports enabled, fetches may repeat
 * every 60 seconds; otherwise at most once per 3600 seconds.
 */
package app.di

import app.models.ListingFormState
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.Unit

class RemoteConfigSettingsInitializer(val appConfig: ListingFormState) : Function1<FirebaseRemoteConfigSettings.Builder, Unit> {

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        (if (appConfig.isEnabled()) 60L else 3600L).let {
            builder.setMinimumFetchIntervalInSeconds(it)
        }
    }
}
