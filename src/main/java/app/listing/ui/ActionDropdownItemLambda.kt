/*
 * Content callback that draws ActionLabel for the stored action, unless the changed flags and
 * composer.t() send it to composer.y(); the row scope is unused.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class ActionDropdownItemLambda(val action: ReservationAction) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(rowScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as c2.l_2
        val changed = (changedArg as Number).toInt()
        // The 0x51 mask keeps bits 0, 4 and 6, so changed 16 or 18 both give 16, while changed 0
        // goes straight to ActionLabel.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.y()
        } else {
            ActionLabel(action, composer, 0)
        }
        return Unit
    }
}
