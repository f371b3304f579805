package app.payment.billing

import com.stripe.android.EphemeralKeyUpdateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches an ephemeral key and reports the result to the listener on the main thread. */
internal class SourceRequestContinuation(
    private val service: PaymentSourceRepository,
    private val apiVersion: String,
    private val callback: EphemeralKeyUpdateListener
) {
    suspend fun run() {
        // runCatching catches every Throwable, cancellation included, so any thrown error becomes
        // a failure.
        val r = runCatching {
            val result = service.userService.getStripeKey(apiVersion)
            // A non-success status counts as a failure.
            check(result.isSuccessful) { "HTTP ${result.code()}" }
            // A missing body counts as success with an empty key.
            result.body()?.string() ?: ""
        }
        // Failures always report code 0, with an empty message when none exists.
        withContext(Dispatchers.Main) {
            r.fold(
                onSuccess = { callback.onKeyUpdate(it) },
                onFailure = { callback.onKeyUpdateFailure(0, it.message ?: "") }
            )
        }
    }
}
