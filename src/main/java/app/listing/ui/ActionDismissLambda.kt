/*
 * Zero-argument callback that reports the stored action through onAction, then passes false to
 * onExpandedChange, always in that order.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class ActionDismissLambda(
    val onAction: (ReservationAction) -> Unit,
    val action: ReservationAction,
    val onExpandedChange: (Boolean) -> Unit,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        onAction(action)
        onExpandedChange(false)
        return Unit
    }
}
