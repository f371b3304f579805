/*
 * Turns each Retrofit service interface into a working client by calling create on the single
 * Retrofit instance injected from elsewhere in the graph. Because every provider draws on that
 * same Retrofit, all services share its base URL, HTTP client and converters, so changing those
 * settings affects every endpoint at once. The @Singleton scope means each interface's proxy is
 * built once per component and then reused by the repositories in RepositoryModule.
 */
package com.gardarel.android.dagger

import com.gardarel.repositories.network.auth.AuthService
import com.gardarel.repositories.network.chat.ChatService
import com.gardarel.repositories.network.device.DeviceService
import com.gardarel.repositories.network.earnings.EarningsService
import com.gardarel.repositories.network.listing.ListingService
import com.gardarel.repositories.network.logging.ServerLogcatService
import com.gardarel.repositories.network.payments.PaymentsService
import com.gardarel.repositories.network.referral.ReferralService
import com.gardarel.repositories.network.reservation.ReservationService
import com.gardarel.repositories.network.review.ReviewService
import com.gardarel.repositories.network.search.SearchService
import com.gardarel.repositories.network.user.UserService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ServiceModule {

    /**
     * create returns a dynamic proxy that turns each annotated interface method into an HTTP call;
     * it throws IllegalArgumentException if the class passed is not an interface.
     */
    @Singleton
    @Provides
    fun provideListingsService(retrofit: Retrofit): ListingService {
        return retrofit.create(ListingService::class.java)
    }

    @Singleton
    @Provides
    fun provideServerLogcatService(retrofit: Retrofit): ServerLogcatService {
        return retrofit.create(ServerLogcatService::class.java)
    }

    @Singleton
    @Provides
    fun provideReviewService(retrofit: Retrofit): ReviewService {
        return retrofit.create(ReviewService::class.java)
    }

    @Singleton
    @Provides
    fun provideUserService(retrofit: Retrofit): UserService =
        retrofit.create(UserService::class.java)

    @Singleton
    @Provides
    fun provideAuthService(retrofit: Retrofit): AuthService =
        retrofit.create(AuthService::class.java)

    /**
     * Unlike most services here, ChatService and ServerLogcatService have no matching provider in
     * RepositoryModule, so they are injected as bare services.
     */
    @Singleton
    @Provides
    fun provideChatService(retrofit: Retrofit): ChatService =
        retrofit.create(ChatService::class.java)

    @Singleton
    @Provides
    fun provideReservationService(retrofit: Retrofit): ReservationService =
        retrofit.create(ReservationService::class.java)

    @Singleton
    @Provides
    fun provideDeviceService(retrofit: Retrofit): DeviceService =
        retrofit.create(DeviceService::class.java)

    @Singleton
    @Provides
    fun provideEarningService(
        retrofit: Retrofit,
    ): EarningsService = retrofit.create(EarningsService::class.java)

    @Singleton
    @Provides
    fun provideSearchService(
        retrofit: Retrofit,
    ): SearchService = retrofit.create(SearchService::class.java)

    @Singleton
    @Provides
    fun provideReferralService(
        retrofit: Retrofit,
    ): ReferralService = retrofit.create(ReferralService::class.java)

    @Singleton
    @Provides
    fun providePaymentsService(
        retrofit: Retrofit,
    ): PaymentsService = retrofit.create(PaymentsService::class.java)
}
