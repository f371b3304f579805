/*
 * OkHttp interceptor that answers with a locally built response, carrying code 456 and a localized
 * error, when no internet-capable network exists or sending fails with an IO error. Requests that
 * are sent go through proceedWithAuthCheck. On a 401 from a path outside the ignore list, it
 * clears the session and opens the host profile with a token-expired message.
 */
package app.net.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.navigation4.Navigator
import app.review.UserPreferences
import com.gardarel.js.R
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.TreeSet

class NetworkAuthInterceptor(
    private val context: Context,
    private val navigator: Navigator,
    private val userPrefs: UserPreferences,
) : Interceptor {
    companion object {
        // A 401 from one of these paths does not end the session
        private val IGNORE_INVALID_TOKEN_PATHS = TreeSet<String>().apply {
            // Matched as case-sensitive substrings, so paths such as /api/auth/sign_in or
            // /devices/42 also count.
            addAll(listOf("/auth/sign_in", "/devices", "/auth/validation"))
        }
    }

    private fun Interceptor.Chain.proceedWithAuthCheck(request: Request): Response {
        val response = proceed(request)
        if (response.code != 401) {
            return response
        }

        // Any other 401 means the token expired: clear the session and report it
        val responsePath = response.request.url.encodedPath
        if (IGNORE_INVALID_TOKEN_PATHS.none { responsePath.contains(it, false) }) {
            // The session is cleared before navigating, and both branches return the original 401
            // response.
            userPrefs.clearSession()

            navigator.openHostProfile(
                context,
                userPrefs.getEmail(),
                context.getString(R.string.token_expired),
                false,
            )
        }

        return response
    }

    private fun noConnectionResponse(request: Request): Response {
        val string = context.resources.getString(R.string.internet_connection_error_message)

        // Built without any network call; the message and the body carry the same text.
        return Response.Builder()
            .request(request)
            .message(string)
            .body(string.toResponseBody())
            .protocol(Protocol.HTTP_1_1)
            .code(456)
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Connectivity is read again on every request; with no active network or no capabilities,
        // the Elvis turns the null into false.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val isConnected = connectivityManager
            .getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false

        val request = chain.request()

        if (!isConnected) {
            return noConnectionResponse(request)
        }

        // UnknownHostException and SocketTimeoutException extend IOException, so all three catches
        // give the same response; other exceptions propagate.
        return try {
            chain.proceedWithAuthCheck(request)
        } catch (_: UnknownHostException) {
            noConnectionResponse(request)
        } catch (_: SocketTimeoutException) {
            noConnectionResponse(request)
        } catch (_: IOException) {
            noConnectionResponse(request)
        }
    }
}
