/*
 * Creates a UrlBuilder from the selected AppEnvironment and user preferences. Both providers are
 * resolved on every get() call, so the builder uses whatever environment the environment provider
 * picks at that time.
 */
package app.di

import environment.AppEnvironment
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import app.links.UrlBuilder
import javax.inject.Provider
import app.review.UserPreferences

class EnvironmentStoreProvider(
    val module: EmptyNetworkingModule,
    environmentProvider: InstanceProvider<AppEnvironment>,
    storeProvider: InstanceProvider<UserPreferences>,
    ) : Factory<UrlBuilder> {
    val environmentProvider: Provider<AppEnvironment> = environmentProvider
    val storeProvider: Provider<UserPreferences> = storeProvider

    override fun get(): UrlBuilder {
        val environment = environmentProvider.get()
        val store = storeProvider.get()
        return UrlBuilder(environment, store)
    }
}
