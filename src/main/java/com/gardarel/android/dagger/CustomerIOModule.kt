/*
 * Builds two Retrofit interfaces for the CustomerIO endpoints from the shared OkHttpClient. Their
 * requests therefore pass through the same interceptors, headers, cache and timeouts as the main
 * API. The two providers differ only in the base URL taken from Environment and in the interface
 * created.
 */
package com.gardarel.android.dagger

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.gardarel.Environment
import com.gardarel.repositories.vendor.customerio.CustomerIOService
import com.gardarel.repositories.vendor.customerio.CustomerIOTrackingService
import com.gardarel.utils.DefaultIfNullFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class CustomerIOModule {
    @Provides
    @Singleton
    fun provideCustomerIOService(
        environment: Environment,
        client: OkHttpClient
    ): CustomerIOService {
        // A separate Moshi with DefaultIfNullFactory is built here instead of using the injected
        // Moshi, which has no such factory.
        val moshi = Moshi.Builder()
            .add(DefaultIfNullFactory())
            .build()
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(client).baseUrl(environment.customerIODomain)
            .build().create(CustomerIOService::class.java)
    }

    @Provides
    @Singleton
    fun provideCustomerIOTrackingService(
        environment: Environment,
        client: OkHttpClient
    ): CustomerIOTrackingService {
        val moshi = Moshi.Builder()
            .add(DefaultIfNullFactory())
            .build()
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(client).baseUrl(environment.customerIOTrackingDomain)
            .build().create(CustomerIOTrackingService::class.java)
    }
}
