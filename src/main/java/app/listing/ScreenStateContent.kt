/*
 * Composable lambda that renders one variation row as an ItemCard, applying the captured modifier.
 */
package app.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ScreenStateContent(private val modifier: Modifier, private val row: AddressRow.VariationRow) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ItemCard(modifier, row)
    }
}
