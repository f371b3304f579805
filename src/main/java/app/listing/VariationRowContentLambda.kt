/*
 * Draws a variation row as a PlanItemComponents item card inside a lazy list item.
 */
package app.listing

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class VariationRowContentLambda(
    private val row: AddressRow.VariationRow,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) =
        PlanItemComponents.ItemCard(
            modifier = Modifier.animateContentSize(),
            row = row,
        )
}
