/*
 * Builds a Retrofit whose base URL is a fixed S3 endpoint. get() resolves a Retrofit.Builder and
 * an AppEnvironment, sets the base URL on the builder and builds it.
 */
package app.di

import app.environment.AppEnvironment
import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import retrofit2.Retrofit

class S3BuilderProvider(
    val module: NetworkModule,
    builderProvider: InstanceProvider<Retrofit.Builder>,
    environmentProvider: InstanceProvider<AppEnvironment>
) : Factory<Retrofit> {
    val builderProvider: Provider<Retrofit.Builder> = builderProvider
    val environmentProvider: Provider<AppEnvironment> = environmentProvider

    override fun get(): Retrofit {
        val builder = builderProvider.get()
        val environment = environmentProvider.get()
        environment.s3BaseUrl()
        // baseUrl changes the resolved builder itself before build() runs.
        builder.baseUrl("https://s3-us-west-1.amazonaws.com")
        return builder.build()
    }
}
