/*
 * Supplies UiService by fetching Retrofit from the injected provider on each get() and having
 * Retrofit implement it.
 */
package app.network.providers

import g60.a_2
import r20.d_2
import retrofit2.Retrofit
import ui.UiService

class UiServiceProvider(
  val module: NetworkModule,
  val retrofitProvider: a_2<Retrofit>,
) : d_2<UiService> {
  override fun get(): UiService {
    val retrofit = retrofitProvider.get()
    return retrofit.create(UiService::class.java)
  }
}
