/*
 * Builds an envservices.ServiceRepository on each get call from the environment ServiceApi and the
 * current AppEnvironment. ServiceApi is the same type that ApiServiceFactory's case 0 creates.
 */
package app.di

import providers.Lazy2
import envservices.ServiceApi
import envservices.ServiceRepository
import environment.AppEnvironment
import factories.Factory

class ServiceEnvironmentFactory(val module: EmptyRepositoryModule,
                               val serviceApiProvider: Lazy2<ServiceApi>,
                               val environmentProvider: Lazy2<AppEnvironment>
): Factory<ServiceRepository> {
    override fun get(): ServiceRepository {
        val serviceApi = serviceApiProvider.get()
        val environment = environmentProvider.get()
        return ServiceRepository(serviceApi, environment)
    }
}
