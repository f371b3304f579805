/*
 * Bridges a Retrofit Callback to a coroutine continuation, resuming with the whole Response object
 * rather than its body.
 */
package app.network.callbacks

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class RawResponseCallback(private val continuation: CancellableContinuation<Any>) : Callback<Any> {

    /**
     * Only errors that Retrofit reports through onFailure reach the caller as exceptions.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    /**
     * Non-2xx responses also arrive here unchanged, so the caller must check isSuccessful.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response)
    }
}
