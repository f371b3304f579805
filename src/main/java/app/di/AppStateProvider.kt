/*
 * Produces an AppNavigator for the dependency graph. get() pulls the form state, user preferences,
 * remote config, tab selector and URL builder from their providers, then passes them to the
 * AppNavigator constructor. Nothing is cached, so each call yields a new navigator built from
 * whatever the providers return at that moment.
 */
package app.di

import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import app.links.UrlBuilder
import app.models.ListingFormState
import app.navigation4.TabSelector
import app.navigation5.AppNavigator
import javax.inject.Provider
import app.remoteconfig.RemoteConfigRepository
import app.review.UserPreferences

class AppStateProvider(
    val module: AppModule,
    appConfigProvider: InstanceProvider<ListingFormState>,
    storeProvider: InstanceProvider<UserPreferences>,
    remoteConfigProvider: InstanceProvider<RemoteConfigRepository>,
    tabCoordinatorProvider: InstanceProvider<TabSelector>,
    neighborUrlHelperProvider: InstanceProvider<UrlBuilder>
) : Factory<AppNavigator> {
    /**
     * Each dependency is kept as a provider and resolved only inside get(), so constructing this
     * factory creates none of them.
     */
    val appConfigProvider: Provider<ListingFormState> = appConfigProvider
    val storeProvider: Provider<UserPreferences> = storeProvider
    val remoteConfigProvider: Provider<RemoteConfigRepository> = remoteConfigProvider
    val tabCoordinatorProvider: Provider<TabSelector> = tabCoordinatorProvider
    val neighborUrlHelperProvider: Provider<UrlBuilder> = neighborUrlHelperProvider

    override fun get(): AppNavigator {
        val appConfig = appConfigProvider.get()
        val store = storeProvider.get()
        val remoteConfig = remoteConfigProvider.get()
        val tabCoordinator = tabCoordinatorProvider.get()
        val neighborUrlHelper = neighborUrlHelperProvider.get()
        // Arguments are positional and must follow the AppNavigator constructor's parameter order.
        return AppNavigator(
            appConfig,
            store,
            remoteConfig,
            tabCoordinator,
            neighborUrlHelper
        )
    }
}
