/*
 * Supplies GovernmentIdService through Dagger's Factory contract; each get() asks the injected
 * provider for Retrofit and returns a newly generated implementation, with nothing cached in this
 * class.
 */
package app.network.providers

import com.jalrador.sdk2.inquiry.network.NetworkModule
import javax.inject.Provider
import governmentid.GovernmentIdService
import dagger.internal.Factory
import retrofit2.Retrofit

class GovernmentIdServiceProvider(
  val module: NetworkModule,
  val retrofitProvider: Provider<Retrofit>,
) : Factory<GovernmentIdService> {
  override fun get(): GovernmentIdService {
    val retrofit = retrofitProvider.get()
    return retrofit.create(GovernmentIdService::class.java)
  }
}
