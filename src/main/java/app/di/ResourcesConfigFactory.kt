/*
 * Produces ThemeModeSettings from resources, user preferences, the remote config repository and
 * the app config, each pulled from its provider when get runs.
 */
package app.di

import android.content.res.Resources
import app.config.ThemeModeSettings
import app.models.ListingFormState
import app.remoteconfig.RemoteConfigRepository
import app.review.UserPreferences
import javax.inject.Provider as Lazy2
import dagger.internal.Factory

class ResourcesConfigFactory(
        val module: AppModule,
        val resourcesProvider: Lazy2<Resources>,
        val storeProvider: Lazy2<UserPreferences>,
        val remoteConfigProvider: Lazy2<RemoteConfigRepository>,
        val appConfigProvider: Lazy2<ListingFormState>
) : Factory<ThemeModeSettings> {

    override fun get(): ThemeModeSettings {
        val resources = resourcesProvider.get()
        val store = storeProvider.get()
        val remoteConfig = remoteConfigProvider.get()
        val appConfig = appConfigProvider.get()

        // The four values go to the ThemeModeSettings constructor positionally, in the same order
        // they were resolved, so that order must match its parameters.
        return ThemeModeSettings(
                resources,
                store,
                remoteConfig,
                appConfig
        )
    }
}
