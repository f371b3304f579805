package app.di

import adapters.CallbackAdapter
import converters.ConverterFactory
import json.Moshi
import animation.SerializeNullFactory
import rest.Retrofit
import httpclient.OkHttpClient
import factories.Factory
import providers.Lazy2

class RetrofitFactory(val module: EmptyModule2, val clientProvider: Lazy2<OkHttpClient>): Factory<Retrofit.Builder> {
  override fun get(): Retrofit.Builder {
    val client = clientProvider.get()

    // Returns the Builder, not a Retrofit. A base URL must still be set before build(), and Moshi
    // here includes SerializeNullFactory.
    return Retrofit.Builder()
      .addConverterFactory(ConverterFactory(Moshi.Builder().add(SerializeNullFactory.instance).build()))
      .addCallAdapterFactory(CallbackAdapter(0))
      .client(client)
  }
}
