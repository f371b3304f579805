/*
 * Each invocation passes ActionKind.NONE to the stored callback, discarding the u1_2 it returns.
 */
package app.referral2

import f80.u1_2

class NoneStateDispatcherSecond(
    private val onNoneState: (ReferralV3Contract.ActionKind) -> u1_2
) : () -> Unit {
    override fun invoke() {
        val kind = ReferralV3Contract.ActionKind.NONE
        onNoneState(kind)
    }
}
