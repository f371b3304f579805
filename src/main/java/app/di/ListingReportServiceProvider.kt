/*
 * Supplies ListingReportService through Retrofit.create on the Retrofit resolved in get(). The
 * interface's annotations define the requests, and each call returns a new implementation.
 */
package app.di

import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import app.reports.ListingReportService
import retrofit2.Retrofit

class ListingReportServiceProvider(
    val module: NetworkServiceModule,
    retrofitProvider: InstanceProvider<Retrofit>
) : Factory<ListingReportService> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): ListingReportService {
        val retrofit = retrofitProvider.get()
        return retrofit.create(ListingReportService::class.java)
    }
}
