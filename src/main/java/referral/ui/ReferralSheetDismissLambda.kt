/*
 * Calls onClose and drops its u1_2 result, which gives a Unit-returning callback.
 */
package referral.ui

import f80.u1_2

class ReferralSheetDismissLambda(
    private val onClose: () -> u1_2,
) : () -> Unit {
    override fun invoke() {
        onClose()
    }
}
