/*
 * One class serves two unrelated bindings, a ReferralRepository and an LQObvaRioViewModel,
 * selected by the index the chosen constructor stores. The public constructors are told apart by
 * their first and last arguments. An EmptyRepositoryModule first selects variant 0, and providers
 * in all four places select variant 1. The three provider slots and the module slot are loosely
 * typed, so each branch of get casts what it pulls to the type it expects. The slot names fit only
 * variant 0. Callers must pass providers in the slot order each branch reads, because a wrong
 * order shows up only as a ClassCastException when get runs.
 */
package app.di

import app.links.UrlBuilder
import app.remoteconfig.RemoteConfigRepository
import app.analytics.Logger
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioViewModel
import com.gardarel.repositories.network.referral.ReferralRepository
import providers.Lazy2
import io.coroutines.cache.core.CacheManager
import app.review.UserPreferences
import android.content.res.Resources
import factories.Factory
import referrals.ReferralApi

class ReferralFactory private constructor(
    val caseIndex: Int,
    val serviceProvider: Lazy2<*>,
    val storeProvider: Lazy2<*>,
    val cacheProvider: Lazy2<*>,
    val module: Any
) : Factory<Any> {

    // Variant 0: backed by ReferralApi, UserPreferences and CacheManager
    constructor(
        module: EmptyRepositoryModule,
        serviceProvider: Lazy2<*>,
        storeProvider: Lazy2<*>,
        cacheProvider: Lazy2<*>
    ) : this(0, serviceProvider, storeProvider, cacheProvider, module)

    // Variant 1: backed by Resources, UrlBuilder, RemoteConfigRepository and Logger
    constructor(
        serviceProvider: Lazy2<*>,
        storeProvider: Lazy2<*>,
        cacheProvider: Lazy2<*>,
        module: Lazy2<*>
    ) : this(1, serviceProvider, storeProvider, cacheProvider, module)

    /**
     * Only 0 and 1 are set by the constructors. Any index other than 0 takes the view-model
     * branch.
     */
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val service = serviceProvider.get() as ReferralApi
                val store = storeProvider.get() as UserPreferences
                val cache = cacheProvider.get() as CacheManager
                ReferralRepository(
                    api = service,
                    store = store,
                    cache = cache
                )
            }
            else -> {
                // In this branch serviceProvider yields Resources, storeProvider yields the
                // UrlBuilder and cacheProvider yields the RemoteConfigRepository, resolved in that
                // order.
                val resources = serviceProvider.get() as Resources
                val links = storeProvider.get() as UrlBuilder
                val remote = cacheProvider.get() as RemoteConfigRepository
                // In variant 1 the module slot holds the Logger provider, which is resolved after
                // the other three.
                val lazyLogger = module as Lazy2<Logger>
                // Named arguments tie each value to its parameter, so the order in which the
                // values were resolved does not matter here.
                LQObvaRioViewModel(
                    resources = resources,
                    linksHandler = links,
                    remoteRepo = remote,
                    logger = lazyLogger.get()
                )
            }
        }
    }
}
