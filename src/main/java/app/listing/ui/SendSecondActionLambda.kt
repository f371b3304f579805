/*
 * Reports TableLayout to state.onLayoutClicked when invoked, and holds no other state.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class SendSecondActionLambda(val state: ReservationScreenState.ListState) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        state.onLayoutClicked(ReservationListRow.RowLayout.TableLayout)
        return Unit
    }
}
