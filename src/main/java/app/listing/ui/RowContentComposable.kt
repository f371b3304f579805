package app.listing.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Keeps the model and the original flags so ActionButtons can be called again later.
 */
class RowContentComposable(private val model: ReservationItem.AddressRowModel, private val changed: Int) : (Composer, Int) -> Unit {
    // Re-runs the row content on recomposition with the updated change flags
    override fun invoke(p0: Composer, p1: Int) {
        ActionButtons(model, p0, updateChangedFlags(changed or 1))
    }
}
