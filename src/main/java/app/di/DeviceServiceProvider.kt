/*
 * Creates the DeviceApi service by resolving Retrofit and letting it generate an implementation of
 * the DeviceApi interface; a new proxy is produced on every get() call.
 */
package app.di

import app.fcm.DeviceApi
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import javax.inject.Provider
import retrofit2.Retrofit

class DeviceServiceProvider(
    val module: EmptyServiceModule,
    retrofitProvider: InstanceProvider<Retrofit>,
) : Factory<DeviceApi> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): DeviceApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(DeviceApi::class.java)
    }
}
