/*
 * Wraps each OkHttp call so that lost connectivity or a transport failure comes back as a
 * fabricated response instead of an exception, and so that a 401 outside sign-in logs the user
 * out. The server's own response is always passed back unchanged.
 */
package com.gardarel.repositories.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.neighborutils.NETWORK_CONNECTION_ERROR_MESSAGE_RES
import com.gardarel.repositories.R
import com.gardarel.repositories.Store
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthTokenRedirectInterceptor(
    val context: Context,
    val appCoordination: AppCoordination,
    val store: Store
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With no active network or no internet capability, the request never reaches the network
        // and the error response is made locally.
        return if (hasInternet()) {
            try {
                handleUnauthorizedConnection(chain, request)
            } catch (exception: UnknownHostException) {
                makeNoInternetErrorResponse(request)
            } catch (exception: SocketTimeoutException) {
                makeNoInternetErrorResponse(request)
            } catch (exception: IOException) {
                makeNoInternetErrorResponse(request)
            }
        } else {
            makeNoInternetErrorResponse(request)
        }
    }

    // Sends the user back to the login screen when the token is rejected outside of sign-in.
    private fun handleUnauthorizedConnection(chain: Interceptor.Chain, request: Request): Response {
        return chain.proceed(request).also { response ->
            if (response.code == 401 && !response.request.url.encodedPath.contains("/auth/sign_in")) {
                // This is read before clearAuthData, so the login screen gets the value held
                // before clearing.
                val email = store.email
                store.clearAuthData()
                appCoordination.navigateToLoginScreen(
                    context,
                    email,
                    context.getString(R.string.token_expired)
                )
            }
        }
    }

    private fun makeNoInternetErrorResponse(request: Request): Response {
        val message = context.resources.getString(NETWORK_CONNECTION_ERROR_MESSAGE_RES)
        // The response uses code 456, with the localized message as both status text and body;
        // because the code is outside 200..299, Retrofit reports it as unsuccessful.
        return Response.Builder()
            .request(request)
            .message(message)
            .body(message.toResponseBody())
            .protocol(Protocol.HTTP_1_1)
            .code(456)
            .build()
    }

    private fun hasInternet(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        return connectivityManager.getNetworkCapabilities(network)?.let { nc ->
            return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false
    }
}
