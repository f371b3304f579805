/*
 * One class serves two bindings, a ReviewRepository and a ProfileGovtIdViewModel, picked by the
 * caseIndex that the chosen public constructor records. The constructors differ in their first
 * argument: an EmptyRepositoryModule selects case 0 and a provider selects case 1. Each branch of
 * get pulls from the loosely typed slots and casts the results. The slot names therefore match
 * case 1 only partly and case 0 not at all. A provider placed in the wrong slot surfaces only at
 * get time, as a ClassCastException.
 */
package app.di

import app.analytics.Logger
import app.models.ListingFormState
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIdViewModel
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import app.review.UserPreferences
import providers.Lazy2
import io.coroutines.cache.core.CacheManager
import reviews.ReviewApi
import factories.Factory

class ReviewRepositoryFactory private constructor(
    val caseIndex: Int,
    val serviceProvider: Lazy2<*>,
    val userRepositoryProvider: Lazy2<*>,
    val listingRepositoryProvider: Lazy2<*>,
    val module: Any
) : Factory<Any> {

    // Case 0: construct ReviewRepository from ReviewApi, CacheManager, UserPreferences
    constructor(
        module: EmptyRepositoryModule,
        serviceProvider: Lazy2<*>,
        userRepositoryProvider: Lazy2<*>,
        listingRepositoryProvider: Lazy2<*>
    ) : this(0, serviceProvider, userRepositoryProvider, listingRepositoryProvider, module)

    // Case 1: construct ProfileGovtIdViewModel from ListingFormState, UserRepository, ListingRepository, Logger
    constructor(
        serviceProvider: Lazy2<*>,
        userRepositoryProvider: Lazy2<*>,
        listingRepositoryProvider: Lazy2<*>,
        module: Lazy2<*>
    ) : this(1, serviceProvider, userRepositoryProvider, listingRepositoryProvider, module)

    /**
     * Only 0 and 1 are ever stored. Any index other than 0 falls through to the view-model branch.
     */
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val service = serviceProvider.get() as ReviewApi
                // In case 0, userRepositoryProvider supplies the CacheManager and
                // listingRepositoryProvider supplies the UserPreferences.
                val cache = userRepositoryProvider.get() as CacheManager
                val store = listingRepositoryProvider.get() as UserPreferences
                // Named arguments bind each value to its parameter, so the resolution order above
                // (service, cache, store) need not match the constructor's.
                ReviewRepository(
                    store = store,
                    service = service,
                    cache = cache
                )
            }
            else -> {
                // In case 1, serviceProvider carries the ListingFormState and module carries the
                // Logger provider.
                val appConfig = serviceProvider.get() as ListingFormState
                val userRepo = userRepositoryProvider.get() as UserRepository
                val listingRepo = listingRepositoryProvider.get() as ListingRepository
                // The Logger provider is resolved last, only when the view model is actually
                // built.
                val lazyLogger = module as Lazy2<Logger>
                ProfileGovtIdViewModel(
                    appConfig = appConfig,
                    userRepo = userRepo,
                    listingRepo = listingRepo,
                    logger = lazyLogger.get()
                )
            }
        }
    }
}
