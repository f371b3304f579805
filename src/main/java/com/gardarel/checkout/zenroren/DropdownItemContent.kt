/*
 * Composable dropdown entry content that draws one item as Text, with the label string coming from
 * labelProvider(item).
 */
package com.gardarel.checkout.zenroren

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class DropdownItemContent<T>(
    private val item: T,
    private val labelProvider: (T) -> String,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = labelProvider(item)
        )
    }
}
