package app.di

import app.logging.ClientLogApi
import binding.Factory
import binding.Provider
import jd0.j0_2
import provision.Lazy2

public class ClientLogApiFactory(
  @JvmField public val module: HuntrModule,
  retrofitProvider: Provider<j0_2>,
) : Factory<ClientLogApi> {
  @JvmField public val retrofitProvider: Lazy2<j0_2> = retrofitProvider

  /**
   * Asks the j0_2 instance for a ClientLogApi on every call; nothing is cached here.
   */
  override fun `get`(): ClientLogApi {
    val retrofit = retrofitProvider.get()
    return retrofit.b(ClientLogApi::class.java)
  }
}
