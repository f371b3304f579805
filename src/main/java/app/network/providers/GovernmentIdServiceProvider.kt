package app.network.providers

import g60.a_2
import governmentid.GovernmentIdService
import r20.d_2
import retrofit2.Retrofit

class GovernmentIdServiceProvider(
  val module: NetworkModule,
  val retrofitProvider: a_2<Retrofit>,
) : d_2<GovernmentIdService> {
  /**
   * Each call fetches the Retrofit instance and builds a new service proxy from it.
   */
  override fun get(): GovernmentIdService {
    val retrofit = retrofitProvider.get()
    return retrofit.create(GovernmentIdService::class.java)
  }
}
