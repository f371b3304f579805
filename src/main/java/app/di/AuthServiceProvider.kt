/*
 * Builds a new services.ServiceRepository on each get call, wrapping the ServiceApi taken from its
 * provider.
 */
package app.di

import providers.Lazy2
import services.ServiceApi
import services.ServiceRepository
import factories.Factory

class AuthServiceProvider(
        val module: EmptyRepositoryModule,
        val serviceProvider: Lazy2<ServiceApi>
): Factory<ServiceRepository> {
    override fun get(): ServiceRepository {
        val service = serviceProvider.get()
        return ServiceRepository(service)
    }
}
