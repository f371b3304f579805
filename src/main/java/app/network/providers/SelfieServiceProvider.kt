package app.network.providers

import g60.a_2
import r20.d_2
import retrofit2.Retrofit
import selfie.SelfieService

class SelfieServiceProvider(
  val module: NetworkModule,
  val retrofitProvider: a_2<Retrofit>,
) : d_2<SelfieService> {
  /**
   * Each call fetches the Retrofit instance and creates a new proxy.
   */
  override fun get(): SelfieService {
    val retrofit = retrofitProvider.get()
    return retrofit.create(SelfieService::class.java)
  }
}
