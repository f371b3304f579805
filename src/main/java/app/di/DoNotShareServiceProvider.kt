/*
 * Supplies DoNotShareApi as a Retrofit-generated proxy built from the Retrofit resolved on each
 * get() call, so its requests use whichever Retrofit is bound.
 */
package app.di

import app.donotshare.DoNotShareApi
import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import retrofit2.Retrofit

class DoNotShareServiceProvider(
    val module: NetworkServiceModule,
    retrofitProvider: InstanceProvider<Retrofit>,
) : Factory<DoNotShareApi> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): DoNotShareApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(DoNotShareApi::class.java)
    }
}
