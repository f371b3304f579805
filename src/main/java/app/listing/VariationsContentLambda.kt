/*
 * Calls filterRow for the stored action row with the given Composer, deriving its flags from the
 * stored localScroll.
 */
package app.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposition lambda that re-renders an action row. */
private class VariationsContentLambda(
    private val row: ScreenState.ActionRow,
    private val localScroll: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest bit before passing through updateChangedFlags.
        filterRow(row, p1, updateChangedFlags(localScroll or 1))
    }
}
