/*
 * Creates a ClientSideEventRepository from the ClientSideEventsApi and user preferences. Both
 * providers are resolved on each get() call and a new repository is built, so the service and
 * preferences are fetched fresh every time.
 */
package app.di

import app.analytics.events2.ClientSideEventRepository
import app.analytics.events2.ClientSideEventsApi
import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import app.review.UserPreferences

class ServiceStoreProvider(
    val module: NetworkRepositoryModule,
    serviceProvider: InstanceProvider<ClientSideEventsApi>,
    storeProvider: InstanceProvider<UserPreferences>
) : Factory<ClientSideEventRepository> {
    val serviceProvider: Provider<ClientSideEventsApi> = serviceProvider
    val storeProvider: Provider<UserPreferences> = storeProvider

    override fun get(): ClientSideEventRepository {
        val service = serviceProvider.get()
        val store = storeProvider.get()
        return ClientSideEventRepository(service, store)
    }
}
