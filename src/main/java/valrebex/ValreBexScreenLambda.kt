/*
 * Wraps a call to valreBexIconBadge as a Compose (Composer, Int) lambda, using the modifier,
 * button data and flag values captured when it was built.
 */
package valrebex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.theme.ActionButtonData
import com.gardarel.listings.questionnaire.valrebex.valreBexIconBadge

private class ValreBexScreenLambda(
    private val flags: Int,
    private val changedFlags: Int,
    private val modifier: Modifier,
    private val callback: ActionButtonData
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val i = flags
        // The flags come from the captured value with bit 0 forced on before updateChangedFlags;
        // e.g. a stored 4 becomes 5.
        val i1 = updateChangedFlags(i or 1)
        valreBexIconBadge(i1, changedFlags, p1, modifier, callback)
    }

}
