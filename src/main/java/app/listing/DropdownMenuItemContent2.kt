/*
 * Captures a draft option so that a dropdown row can render its label with optionMenuItemLabel
 * inside a RowScope.
 */
package app.listing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class DropdownMenuItemContent2(private val item: DraftOption) {
    @Composable
    operator fun RowScope.invoke() {
        optionMenuItemLabel(item)
    }
}
