/*
 * Provides one repository per feature to the Dagger graph, each built by passing its network
 * service to the repository constructor, plus the shared Store, CoroutinesCache, Environment or
 * Resources where that constructor asks for them. Dagger fills every parameter from other modules,
 * such as the services made by ServiceModule, so nothing calls these methods directly. Each
 * provider is @Singleton, so within a component every injection point gets the same repository
 * and, through it, the same Store and cache objects.
 */
package com.gardarel.android.dagger

import android.content.res.Resources

import com.gardarel.Environment
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.repositories.network.auth.AuthService
import com.gardarel.repositories.network.device.DeviceRepository
import com.gardarel.repositories.network.device.DeviceService
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.earnings.EarningsService
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.ListingService
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.payments.PaymentsService
import com.gardarel.repositories.network.referral.ReferralRepository
import com.gardarel.repositories.network.referral.ReferralService
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationService
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.review.ReviewService
import com.gardarel.repositories.network.search.SearchRepository
import com.gardarel.repositories.network.search.SearchService
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.repositories.network.user.UserService

import dagger.Module
import dagger.Provides

import io.coroutines.cache.core.CoroutinesCache

import javax.inject.Singleton

/**
 * Holds no state; the module only hosts provider methods, so Dagger can build it with its
 * no-argument constructor.
 */
@Module
class RepositoryModule {

    @Singleton
    @Provides
    fun provideUserRepo(
        userService: UserService,
        store: Store,
        cache: CoroutinesCache,
    ): UserRepository {
        return UserRepository(userService, store, cache)
    }

    /**
     * ListingRepository is the only repository here that also receives Environment and Resources;
     * adding a dependency to any repository constructor means adding the matching parameter here
     * and making sure some module provides that type.
     */
    @Singleton
    @Provides
    fun provideListingRepo(
        listingService: ListingService,
        store: Store,
        environment: Environment,
        resources: Resources,
        cache: CoroutinesCache,
    ): ListingRepository {
        return ListingRepository(listingService, store, environment, resources, cache)
    }

    @Singleton
    @Provides
    fun provideReservationRepository(
        apiService: ReservationService,
        cache: CoroutinesCache,
    ): ReservationRepository {
        return ReservationRepository(apiService, cache)
    }

    /**
     * The auth and device repositories get the Store but are not given the shared CoroutinesCache.
     */
    @Singleton
    @Provides
    fun provideAuthRepository(
        authService: AuthService,
        store: Store,
    ): AuthRepository {
        return AuthRepository(authService, store)
    }

    @Singleton
    @Provides
    fun provideDeviceRepository(deviceService: DeviceService, store: Store): DeviceRepository =
        DeviceRepository(deviceService, store)

    @Singleton
    @Provides
    fun provideEarningRepository(
        earningsService: EarningsService,
        store: Store,
        cache: CoroutinesCache,
    ): EarningsRepository = EarningsRepository(earningsService, store, cache)

    @Singleton
    @Provides
    fun provideReferralRepository(
        referralService: ReferralService,
        store: Store,
        cache: CoroutinesCache,
    ): ReferralRepository = ReferralRepository(referralService, store, cache)

    @Singleton
    @Provides
    fun provideReviewRepository(
        service: ReviewService,
        cache: CoroutinesCache,
    ): ReviewRepository = ReviewRepository(service, cache)

    /**
     * SearchRepository and PaymentsRepository take the cache before the service, the reverse of
     * the others; the arguments must follow each constructor's order, and because the two types
     * differ, a swapped order fails to compile.
     */
    @Singleton
    @Provides
    fun provideSearchRepository(
        coroutinesCache: CoroutinesCache,
        service: SearchService,
    ): SearchRepository = SearchRepository(coroutinesCache, service)

    @Singleton
    @Provides
    fun providePaymentsRepository(
        coroutinesCache: CoroutinesCache,
        service: PaymentsService,
    ): PaymentsRepository = PaymentsRepository(coroutinesCache, service)
}
