/*
 * Same handler as the nullable variant, but typed for a non-null cause; only the continuation's
 * cancelled state decides whether the call is cancelled.
 */
package app.network.callbacks

import retrofit2.Call
import kotlinx.coroutines.CancellableContinuation

/**
 * Cancels the Retrofit call when coroutine is cancelled
 */
internal class CancelCallOnCancellationAlt(
    private val continuation: CancellableContinuation<*>,
    private val call: Call<*>
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        if (continuation.isCancelled) {
            call.cancel()
        }
    }
}
