/*
 * Produces a ReviewApi by calling b with the ReviewApi class on the object from retrofitProvider,
 * and repeats this on each get() call.
 */
package app.di

import binding.Factory
import binding.Provider
import jd0.j0_2
import provision.Lazy2
import reviews.ReviewApi

public class ReviewApiFactory(
  @JvmField public val module: HuntrModule,
  retrofitProvider: Provider<j0_2>,
) : Factory<ReviewApi> {
  @JvmField public val retrofitProvider: Lazy2<j0_2> = retrofitProvider

  override fun `get`(): ReviewApi {
    val retrofit = retrofitProvider.get()
    return retrofit.b(ReviewApi::class.java)
  }
}
