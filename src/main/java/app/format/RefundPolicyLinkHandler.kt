/*
 * Runs the refund policy action when a click offset lands inside text annotated with the refund
 * policy tag, the same lookup that RefundPolicyClickHandler performs.
 */
package app.format

import androidx.compose.ui.text.AnnotatedString
import app.format.ReservationInfoViewModel.State

internal class RefundPolicyLinkHandler(
    private val policyInfo: AnnotatedString,
    private val callbacks: State,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val itemClicked = policyInfo.getStringAnnotations(
            tag = "refund policy",
            start = value,
            end = value
        ).firstOrNull()
        if (itemClicked != null) callbacks.refundPolicyClickAction.invoke()
    }
}
