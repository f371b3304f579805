/*
 * Lets each OkHttp call through only when the device reports internet capability. Missing
 * connectivity, or any I/O failure during the call, becomes a fabricated response rather than a
 * thrown exception.
 */
package com.gardarel.repositories.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.gardarel.neighborutils.NETWORK_CONNECTION_ERROR_MESSAGE_RES
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class NoNetworkHandlerInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (hasInternet()) {
            try {
                chain.proceed(request)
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

    private fun makeNoInternetErrorResponse(request: Request): Response {
        val message = context.resources.getString(NETWORK_CONNECTION_ERROR_MESSAGE_RES)
        // The response uses code 456, with the localized connection message as status text and
        // body; as a non-2xx code, it makes Retrofit report the call as unsuccessful.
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
        // Missing capabilities count as no internet, so the check returns false.
        return connectivityManager.getNetworkCapabilities(network)?.let { nc ->
            return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false
    }
}
