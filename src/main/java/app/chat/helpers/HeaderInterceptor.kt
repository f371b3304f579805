/*
 * Adds an Origin header from the environment and a User-Agent built from appConfig.name to each
 * request passing through this OkHttp interceptor, then continues the chain with the changed
 * request.
 */
package app.chat.helpers

import app.models.ListingFormState
import environment.AppEnvironment
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val environment: AppEnvironment,
    private val appConfig: ListingFormState
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // header() replaces any value already set under that name rather than adding a second one.
        request = request.newBuilder()
            // Set your default headers

            .header("Origin", environment.origin())
            .header("User-Agent", "ExampleAndroidApp/${appConfig.name}")

            .build()

        return chain.proceed(request)
    }
}
