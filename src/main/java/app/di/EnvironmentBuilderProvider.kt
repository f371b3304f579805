/*
 * Builds a Retrofit aimed at the environment's neighborBaseUrl(). get() takes a Retrofit.Builder
 * and an AppEnvironment from their providers, sets the base URL and then builds.
 */
package app.di

import app.environment.AppEnvironment
import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import retrofit2.Retrofit

class EnvironmentBuilderProvider(
    val module: NetworkModule,
    builderProvider: InstanceProvider<Retrofit.Builder>,
    environmentProvider: InstanceProvider<AppEnvironment>
) : Factory<Retrofit> {
    val builderProvider: Provider<Retrofit.Builder> = builderProvider
    val environmentProvider: Provider<AppEnvironment> = environmentProvider

    override fun get(): Retrofit {
        val builder = builderProvider.get()
        val environment = environmentProvider.get()
        // Retrofit.Builder.baseUrl changes the builder it is called on, so the resolved builder
        // itself is altered.
        builder.baseUrl(environment.neighborBaseUrl())
        return builder.build()
    }
}
