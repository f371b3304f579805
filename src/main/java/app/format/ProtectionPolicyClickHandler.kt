/*
 * Turns a click offset in the policy text into the protection email action.
 */
package app.format

import androidx.compose.ui.text.AnnotatedString
import app.format.ReservationInfoViewModel.State

/**
 * Compose. Handles a click on an element (protection policy).
 */
internal class ProtectionPolicyClickHandler(
    private val policyInfo: AnnotatedString,
    private val callbacks: State,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The range is zero-width at the offset, so only a click on a span carrying the protection
        // email tag fires the callback. Any other offset is ignored.
        val itemClicked = policyInfo.getStringAnnotations(
            tag = "protection@gardarel.com",
            start = value,
            end = value
        ).firstOrNull()
        if (itemClicked != null) {
            callbacks.protectionEmailClickAction.invoke()
        }
    }
}
