/*
 * Re-invokes ReservationItem with the stored modifier and row, e.g. stored changed 4 becomes 5
 * before c2.j2_2.a; changedArg is ignored.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class ReservationRowLambda(
    val changed: Int,
    val modifier: androidx.compose.ui.e_2,
    val row: ReservationListRow.ReservationRow,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        ReservationItem(c2.j2_2.a(changed or 1), composerArg as c2.l_2, modifier, row)
        return Unit
    }
}
