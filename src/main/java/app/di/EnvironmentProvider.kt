/*
 * Chooses the AppEnvironment for the networking graph. When config.isEnabled() is false it returns
 * ReleaseAppEnvironment. Otherwise it reads the stored debugEnvironment id and picks the matching
 * entry from store.environments.
 */
package app.di

import android.util.Log
import environment.AppEnvironment
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import app.models.ListingFormState
import javax.inject.Provider
import app.review.UserPreferences

class EnvironmentProvider(
    val module: EmptyNetworkingModule,
    appConfigProvider: InstanceProvider<ListingFormState>,
    storeProvider: InstanceProvider<UserPreferences>,
) : Factory<AppEnvironment> {
    val appConfigProvider: Provider<ListingFormState> = appConfigProvider
    val storeProvider: Provider<UserPreferences> = storeProvider

    override fun get(): AppEnvironment {
        val config = appConfigProvider.get()
        val store = storeProvider.get()

        return if (config.isEnabled()) {
            val selectedEnv = store.readString("debugEnvironment")
            Log.d("DebugEnv - read", selectedEnv ?: "Not Set")
            // An id that is missing or matches no entry falls back to DebugAppEnvironment; if
            // several entries share the id, the first one wins.
            store.environments.firstOrNull { it.id == selectedEnv }
                ?: AppEnvironment.DebugAppEnvironment
        } else {
            AppEnvironment.ReleaseAppEnvironment
        }
    }
}
