/*
 * Supplies SelfieService through Dagger's Factory contract by fetching Retrofit from the provider
 * on each get() and letting it implement the interface.
 */
package app.network.providers

import com.jalrador.sdk2.inquiry.network.NetworkModule
import javax.inject.Provider
import dagger.internal.Factory
import retrofit2.Retrofit
import selfie.SelfieService

class SelfieServiceProvider(
  val module: NetworkModule,
  val retrofitProvider: Provider<Retrofit>,
) : Factory<SelfieService> {
  override fun get(): SelfieService {
    val retrofit = retrofitProvider.get()
    return retrofit.create(SelfieService::class.java)
  }
}
