/*
 * Produces a HuntrApi on every get() call by resolving the object behind retrofitProvider and
 * calling its b method with the HuntrApi class.
 */
package app.di

import binding.Factory
import binding.Provider
import huntr.HuntrApi
import jd0.j0_2
import provision.Lazy2

public class HuntrApiFactory(
  @JvmField public val module: HuntrModule,
  retrofitProvider: Provider<j0_2>,
) : Factory<HuntrApi> {
  @JvmField public val retrofitProvider: Lazy2<j0_2> = retrofitProvider

  override fun `get`(): HuntrApi {
    val retrofit = retrofitProvider.get()
    return retrofit.b(HuntrApi::class.java)
  }
}
