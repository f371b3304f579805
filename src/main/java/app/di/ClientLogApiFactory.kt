package app.di

import app.logging.ClientLogApi
import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit
import javax.inject.Provider as Lazy2

public class ClientLogApiFactory(
  @JvmField public val module: EmptyServiceModule,
  retrofitProvider: Provider<Retrofit>,
) : Factory<ClientLogApi> {
  @JvmField public val retrofitProvider: Lazy2<Retrofit> = retrofitProvider

  /**
   * Asks the Retrofit instance for a ClientLogApi on every call; nothing is cached here.
   */
  override fun `get`(): ClientLogApi {
    val retrofit = retrofitProvider.get()
    return retrofit.create(ClientLogApi::class.java)
  }
}
