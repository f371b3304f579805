/*
 * Acts as a cancellation handler that cancels the Retrofit call only if the continuation is
 * already cancelled; the cause itself is ignored.
 */
package app.network.callbacks

import retrofit2.Call
import kotlinx.coroutines.CancellableContinuation

/**
 * Cancels the Retrofit call when coroutine is cancelled
 */
internal class CancelCallOnCancellation(
    private val continuation: CancellableContinuation<*>,
    private val call     : Call<*>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (continuation.isCancelled) {
            call.cancel()
        }
    }
}
