/*
 * Builds the main API Retrofit. get() resolves a Retrofit.Builder and the current AppEnvironment,
 * points the builder at environment.apiBaseUrl() and returns the built instance.
 */
package app.di

import environment.AppEnvironment
import dagger.internal.Factory
import dagger.internal.Provider as InstanceProvider
import javax.inject.Provider
import retrofit2.Retrofit

class RetrofitBuilderProvider(
    val module: EmptyNetworkingModule,
    builderProvider: InstanceProvider<Retrofit.Builder>,
    environmentProvider: InstanceProvider<AppEnvironment>
) : Factory<Retrofit> {
    val builderProvider: Provider<Retrofit.Builder> = builderProvider
    val environmentProvider: Provider<AppEnvironment> = environmentProvider

    override fun get(): Retrofit {
        val builder = builderProvider.get()
        val environment = environmentProvider.get()
        // The URL is read on every call, so it follows whichever environment the environment
        // provider returns at that time.
        builder.baseUrl(environment.apiBaseUrl())
        return builder.build()
    }
}
