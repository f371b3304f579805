package app.rentals.edit

import androidx.compose.runtime.Composable
import com.gardarel.rentals.rentalDetails.RentalDetailComposables

/**
 * Holds DetailRow arguments fixed at construction so the row can be passed as a composable.
 */
class InventoryActionContent(
    private val titleResId: Int,
    private val text: String,
    private val onAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        RentalDetailComposables.DetailRow(
            titleResId = titleResId,
            text = text,
            onAction = onAction
        )
    }
}
