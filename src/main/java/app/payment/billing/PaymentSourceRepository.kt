/*
 * Supplies Stripe ephemeral keys by launching each request on an IO-dispatched coroutine scope and
 * handing it to SourceRequestContinuation, which reports the result to the listener.
 */
package app.payment.billing

import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.user.UserApi

internal class PaymentSourceRepository(
    val userService: UserApi
) : EphemeralKeyProvider {
    /**
     * SupervisorJob keeps one failed launch from cancelling later key requests.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun createEphemeralKey(apiVersion: String, callback: EphemeralKeyUpdateListener) {
        coroutineScope.launch {
            SourceRequestContinuation(this@PaymentSourceRepository, apiVersion, callback).run()
        }
    }
}
