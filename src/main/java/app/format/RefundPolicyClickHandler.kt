/*
 * Turns a click offset in the policy text into the refund policy action.
 */
package app.format

import androidx.compose.ui.text.AnnotatedString
import app.format.ReservationInfoViewModel.State

/**
 * Compose. Handles a click on an element (refund policy).
 */
internal class RefundPolicyClickHandler(
    private val policyInfo: AnnotatedString,
    private val callbacks: State,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Start and end both equal the offset, so only an annotation tagged "refund policy"
        // covering that character matches. Otherwise nothing runs.
        val itemClicked = policyInfo.getStringAnnotations(
            tag = "refund policy",
            start = value,
            end = value
        ).firstOrNull()
        if (itemClicked != null) {
            callbacks.refundPolicyClickAction.invoke()
        }
    }
}
