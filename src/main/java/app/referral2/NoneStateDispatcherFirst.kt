/*
 * Calls the wrapped callback with ActionKind.NONE each time and discards its u1_2 result.
 */
package app.referral2

import f80.u1_2

class NoneStateDispatcherFirst(
    private val onNoneState: (ReferralV3Contract.ActionKind) -> u1_2
) : () -> Unit {
    override fun invoke() {
        val kind = ReferralV3Contract.ActionKind.NONE
        onNoneState(kind)
    }
}
