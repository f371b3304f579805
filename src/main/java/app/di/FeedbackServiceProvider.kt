/*
 * Yields a FeedbackService by resolving the bound Retrofit and asking it to generate the
 * interface's implementation; requests made through it use that Retrofit's base URL and client.
 */
package app.di

import app.inject.Factory
import app.inject.InstanceProvider
import app.provider.Provider
import com.gardarel.repositories.network.feedback.FeedbackService
import retrofit2.Retrofit

class FeedbackServiceProvider(
    val module: NetworkServiceModule,
    retrofitProvider: InstanceProvider<Retrofit>,
) : Factory<FeedbackService> {
    val retrofitProvider: Provider<Retrofit> = retrofitProvider

    override fun get(): FeedbackService {
        val retrofit = retrofitProvider.get()
        return retrofit.create(FeedbackService::class.java)
    }
}
