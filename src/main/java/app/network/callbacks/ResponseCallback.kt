/*
 * Bridges a Retrofit Callback to a coroutine continuation, resuming with the decoded body of a
 * successful response and turning every other outcome into an exception.
 */
package app.network.callbacks

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResponseCallback(private val continuation: CancellableContinuation<Any>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // A non-2xx status resumes with HttpException, which carries the response for the caller
        // to inspect.
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx reply with no body, such as 204, fails with NullPointerException instead of
            // resuming with null.
            if (body != null) continuation.resume(body)
            else continuation.resumeWithException(NullPointerException("Response body was null"))
        } else continuation.resumeWithException(HttpException(response))
    }
}
