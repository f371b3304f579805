/*
 * Returns an unbuilt Retrofit.Builder wired to the provided OkHttpClient, with a Moshi JSON
 * converter that includes SerializeNullFactory and a coroutine call adapter. Callers must still
 * set a base URL and call build.
 */
package app.di

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.Moshi
import animation.SerializeNullFactory
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import dagger.internal.Factory
import javax.inject.Provider as Lazy2

class RetrofitFactory(val module: EmptyNetworkingModule, val clientProvider: Lazy2<OkHttpClient>): Factory<Retrofit.Builder> {
  override fun get(): Retrofit.Builder {
    val client = clientProvider.get()

    return Retrofit.Builder()
      .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(SerializeNullFactory).build()))
      .addCallAdapterFactory(CoroutineCallAdapterFactory())
      .client(client)
  }
}
