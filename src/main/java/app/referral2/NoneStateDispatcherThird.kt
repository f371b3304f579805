/*
 * Forwards every invocation as ActionKind.NONE to the callback, ignoring its u1_2 return value.
 */
package app.referral2

import f80.u1_2

class NoneStateDispatcherThird(
    private val onNoneState: (ReferralV3Contract.ActionKind) -> u1_2
) : () -> Unit {
    override fun invoke() {
        val kind = ReferralV3Contract.ActionKind.NONE
        onNoneState(kind)
    }
}
