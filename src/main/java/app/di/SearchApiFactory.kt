/*
 * Produces a SearchApi by calling b with the SearchApi class on the object from retrofitProvider,
 * and repeats this on each get() call.
 */
package app.di

import binding.Factory
import binding.Provider
import jd0.j0_2
import provision.Lazy2
import search.SearchApi

public class SearchApiFactory(
  @JvmField public val module: HuntrModule,
  retrofitProvider: Provider<j0_2>,
) : Factory<SearchApi> {
  @JvmField public val retrofitProvider: Lazy2<j0_2> = retrofitProvider

  override fun `get`(): SearchApi {
    val retrofit = retrofitProvider.get()
    return retrofit.b(SearchApi::class.java)
  }
}
