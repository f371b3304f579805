/*
 * Click callback for one option: passes option.c to the bulk-edit state's onClick, then passes
 * false to onExpandedChange, in that order.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class DropdownItemClickLambda(
    val state: ReservationScreenState.ListState,
    val option: Pair<String, String>,
    val onExpandedChange: (Boolean) -> Unit,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        state.expandedBulkEditState.onClick(option.c)
        onExpandedChange(false)
        return Unit
    }
}
