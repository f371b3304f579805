/*
 * Content callback that shows option.b as text through v1.fb_2.b, with a modifier from f_2.f given
 * 16, unless the changed flags and composer.t() select composer.y().
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class DropdownMenuItemTextLambda(val option: Pair<String, String>) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(rowScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as c2.l_2
        val changed = (changedArg as Number).toInt()
        // The 0x51 mask keeps bits 0, 4 and 6: changed 18 gives 16 and reaches the t() check,
        // while changed 1 gives 1 and draws the text.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.y()
        } else {
            val label = option.b
            v1.fb_2.b(label, androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.e_2.a_2.b, 16f), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
        }
        return Unit
    }
}
