/*
 * Holds a painter, text style, packed padding and changed flags so that drawLeadingIcon can be
 * called again with those same values when Compose invokes this two-argument function.
 */
package app.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

// Recomposition callback that re-invokes drawLeadingIcon with the captured arguments.
class TosAgreementLambda(
    private val painter: y2.c_2,
    private val textStyle: TextStyle,
    private val padding: Long,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags are ignored; the captured flags with bit 1 set are passed
        // through updateChangedFlags instead.
        drawLeadingIcon(painter, textStyle, padding, composer, updateChangedFlags(changed or 1))
    }
}
