/*
 * OkHttp interceptor that turns a missing internet-capable network, or an IO failure while
 * sending, into a locally built response with code 456 and a localized error message. Callers
 * therefore receive a Response instead of an exception.
 */
package app.net.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.gardarel.js.R
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NoConnectionInterceptor(
    private val context: Context,
) : Interceptor {
    /**
     * Both specific catches end the same way as the IOException one because both classes extend
     * it; non-IO exceptions pass through.
     */
    private fun Interceptor.Chain.proceedAndHandleErrors(request: Request): Response {
        return try {
            proceed(request)
        } catch (_: UnknownHostException) {
            noConnectionResponse(request)
        } catch (_: SocketTimeoutException) {
            noConnectionResponse(request)
        } catch (_: IOException) {
            noConnectionResponse(request)
        }
    }

    /**
     * Builds the same local 456 response for every failure here, with matching message and body
     * text.
     */
    private fun noConnectionResponse(request: Request): Response {
        val string = context.resources.getString(R.string.internet_connection_error_message)

        return Response.Builder()
            .request(request)
            .message(string)
            .body(string.toResponseBody())
            .protocol(Protocol.HTTP_1_1)
            .code(456)
            .build()
    }

    /**
     * Checked before proceeding, so an offline device never reaches the network; a null active
     * network or null capabilities count as offline.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val isConnected = connectivityManager
            .getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false

        val request = chain.request()

        if (!isConnected) {
            return noConnectionResponse(request)
        }

        return chain.proceedAndHandleErrors(request)
    }
}
