/*
 * Composable wrapper that draws a DetailRow with a string-resource title and a text value, and
 * runs the given action when the row is clicked.
 */
package app.rentals.edit

import androidx.compose.runtime.Composable
import com.gardarel.rentals.rentalDetails.DetailRow

class InventoryActionContent(
    private val titleResId: Int,
    private val text: String,
    private val onAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        DetailRow(
            titleResId = titleResId,
            value = text,
            onClick = onAction
        )
    }
}
