/*
 * Renders the sheet body by reading the current ReferralUiState from the holder and showing
 * ToolTipContent with a dismiss callback that wraps onClose, but only when that state is non-null.
 * The callback is stored through the composer, so the same instance is reused across runs until
 * onClose changes.
 */
package referral.ui

import app.referral.ui.ReferralScreenState.ReferralUiState
import app.referral.ui.ToolTipContent
import c2.l_2
import c2.m1_2
import f80.u1_2
import app.compose.layout.t_2

class ReferralBottomSheetContent(
    private val state: m1_2<ReferralUiState?>,
    private val onClose: () -> u1_2,
) : (t_2, l_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheetScope: t_2, composer: l_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.y()
        } else {
            val value = state.value
            // With a null state nothing is emitted on this run.
            if (value != null) {
                composer.e(-822010245)
                // Reuse the remembered dismiss callback unless onClose changed
                val closeChanged = composer.I(onClose)
                var onDismiss = composer.h()
                if (closeChanged || onDismiss == l_2.a_2.a) {
                    // A fresh wrapper is built when onClose differs or the stored value equals
                    // l_2.a_2.a.
                    onDismiss = ReferralSheetDismissLambda(onClose)
                    composer.C(onDismiss)
                }
                composer.G()
                ToolTipContent(value, onDismiss as () -> Unit, composer, 0)
            }
        }
    }
}
