/*
 * Every get() call resolves five providers, configures the process-wide Firebase Remote Config
 * instance and returns a new RemoteConfigRepository. The Firebase calls return tasks that are not
 * awaited. The repository is therefore handed back while the settings, the defaults and the fetch
 * may still be pending.
 */
package app.di

import android.content.Context
import app.models.ListingFormState
import app.remoteconfig.ContextHolder
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.SplitClientProvider
import app.review.UserPreferences
import dagger.internal.Factory
import dagger.internal.Provider
import com.gardarel.js.R
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import javax.inject.Provider as Lazy2

/**
 * Builds the remote-config repository: sets up the Firebase Remote Config instance, loads the
 * bundled XML defaults into it, then wraps it with the other dependencies.
 */
public class RemoteConfigFactory(
  @JvmField public val module: AppModule,
  contextProvider: Provider<Context>,
  appConfigProvider: Provider<ListingFormState>,
  splitClientProvider: Provider<SplitClientProvider>,
  realmConfigProvider: Provider<ContextHolder>,
  storeProvider: Provider<UserPreferences>,
) : Factory<RemoteConfigRepository> {
  @JvmField public val contextProvider: Lazy2<Context> = contextProvider
  @JvmField public val appConfigProvider: Lazy2<ListingFormState> = appConfigProvider
  @JvmField public val splitClientProvider: Lazy2<SplitClientProvider> = splitClientProvider
  @JvmField public val realmConfigProvider: Lazy2<ContextHolder> = realmConfigProvider
  @JvmField public val storeProvider: Lazy2<UserPreferences> = storeProvider

  override fun `get`(): RemoteConfigRepository {
    val context = contextProvider.get()
    val appConfig = appConfigProvider.get()
    val splitClient = splitClientProvider.get()
    val realmConfig = realmConfigProvider.get()
    val store = storeProvider.get()
    // Initialization must come before getInstance(), which reads the default FirebaseApp.
    FirebaseApp.initializeApp(context)
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
    // The initializer fills the builder from appConfig, and build() runs only afterwards, so those
    // values are part of the settings that get applied.
    RemoteConfigSettingsInitializer(appConfig).invoke(settingsBuilder)
    remoteConfig.setConfigSettingsAsync(settingsBuilder.build())
    // Loads the key/value entries of the bundled defaults XML.
    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    // Fetches remote values and activates them once the fetch completes; the outcome is not
    // observed here.
    remoteConfig.fetchAndActivate()
    // The user id is read from the store once, at the moment the repository is built.
    return RemoteConfigRepository(context, remoteConfig, realmConfig, splitClient, appConfig.index, store.getUserId())
  }
}
