package app.di

import app.environment.AppEnvironment
import app.inject.Factory
import app.inject.InstanceProvider
import app.links.UrlBuilder
import app.provider.Provider
import app.review.UserPreferences

class EnvironmentStoreProvider(
    val module: NetworkModule,
    environmentProvider: InstanceProvider<AppEnvironment>,
    storeProvider: InstanceProvider<UserPreferences>,
    ) : Factory<UrlBuilder> {
    val environmentProvider: Provider<AppEnvironment> = environmentProvider
    val storeProvider: Provider<UserPreferences> = storeProvider

    /**
     * Pairs the current AppEnvironment with the preference store; each call resolves both again
     * and returns a new UrlBuilder.
     */
    override fun get(): UrlBuilder {
        val environment = environmentProvider.get()
        val store = storeProvider.get()
        return UrlBuilder(environment, store)
    }
}
