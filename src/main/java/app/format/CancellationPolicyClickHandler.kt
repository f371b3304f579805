/*
 * Maps a click offset in the policy text to the cancellation policy action.
 */
package app.format

import androidx.compose.ui.text.AnnotatedString
import app.format.ReservationInfoViewModel.State

/**
 * Compose. Handles a click on an element (cancellation policy).
 */
internal class CancellationPolicyClickHandler(
    private val policyInfo: AnnotatedString,
    private val callbacks: State,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Start and end both equal the offset, so only an annotation tagged "cancellation policy"
        // that covers the clicked character matches. A click anywhere else does nothing.
        val itemClicked = policyInfo.getStringAnnotations(
            tag = "cancellation policy",
            start = value,
            end = value
        ).firstOrNull()
        if (itemClicked != null) {
            callbacks.cancellationPolicyClickAction.invoke()
        }
    }
}
