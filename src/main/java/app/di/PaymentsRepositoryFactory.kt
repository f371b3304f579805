/*
 * Assembles a PaymentsRepository from a cache manager, a payment service and user preferences,
 * each taken from its provider on every get call.
 */
package app.di

import app.review.UserPreferences
import com.gardarel.repositories.network.payments.PaymentsRepository
import providers.Lazy2
import io.coroutines.cache.core.CacheManager
import payments.PaymentService
import factories.Factory

class PaymentsRepositoryFactory(
        val module: EmptyRepositoryModule,
        val cacheProvider: Lazy2<CacheManager>,
        val serviceProvider: Lazy2<PaymentService>,
        val storeProvider: Lazy2<UserPreferences>
) : Factory<PaymentsRepository> {

    override fun get(): PaymentsRepository {
        val cache = cacheProvider.get()
        val service = serviceProvider.get()
        val store = storeProvider.get()

        // The arguments are positional and must keep the constructor's order: cache, service, then
        // store.
        return PaymentsRepository(
                cache,
                service,
                store
        )
    }
}
