/*
 * Binds a modifier and a VariationRow so that a later composable call draws itemCard with them.
 */
package app.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifierContentWrapper(
    private val modifier: Modifier,
    private val colors: VariationRow
) {
    @Composable
    operator fun invoke() {
        itemCard(modifier, colors)
    }
}
