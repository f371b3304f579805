/*
 * Finishes the checkout activity when invoked; the exit dialog uses it to leave the flow.
 */
package checkout.flow

import com.gardarel.checkout.ReservationCheckoutFlowActivity

class FinishActivityLambda(private val activity: ReservationCheckoutFlowActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
