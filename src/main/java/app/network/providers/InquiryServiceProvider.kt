/*
 * Supplies InquiryService: the stored Retrofit provider is queried on every get(), and Retrofit
 * builds the implementation from the interface annotations.
 */
package app.network.providers

import com.jalrador.sdk2.inquiry.network.NetworkModule
import javax.inject.Provider
import dagger.internal.Factory
import retrofit2.Retrofit

class InquiryServiceProvider(
  val module: NetworkModule,
  retrofitProvider: Provider<Retrofit>,
) : Factory<InquiryService> {
  val retrofitProvider: Provider<Retrofit> = retrofitProvider

  override fun get(): InquiryService {
    val retrofit = retrofitProvider.get()
    return retrofit.create(InquiryService::class.java)
  }
}
