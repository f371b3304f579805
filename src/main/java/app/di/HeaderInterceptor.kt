/*
 * An OkHttp interceptor that copies each outgoing request and adds fixed client, JSON
 * content-type, user-agent and identity-encoding headers before passing it down the chain.
 */
package app.di

import app.models.ListingFormState
import app.review.UserPreferences
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    val module: EmptyNetworkingModule,
    val appConfig: ListingFormState,
    val tokenStore: UserPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val nbr = chain.request().newBuilder()
        nbr.addHeader("client", "android")
        nbr.addHeader("Content-type", "application/json")
        nbr.addHeader("User-Agent", "SampleAndroidApp/" + appConfig.getName())
        nbr.addHeader("Accept-Encoding", "identity")
        // A null token leaves the Access-Token header out entirely, rather than sending an empty
        // value.
        tokenStore.getAccessToken()?.let { token ->
            nbr.addHeader("Access-Token", token)
        }
        return chain.proceed(nbr.build())
    }
}
