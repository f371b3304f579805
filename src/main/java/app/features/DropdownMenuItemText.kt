/*
 * Holds one dropdown item and a function that turns it into a label. Invoke is a RowScope
 * extension, so it can only be called inside a Row, and it shows that label as text padded 16 dp
 * on every side.
 */
package app.features

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class DropdownMenuItemText(
    private val item: Any?,
    private val labelProvider: (Any?) -> String
) {
    @Composable
    fun RowScope.invoke() {
        // The provider gets the item unchanged, so it receives null whenever the item is null.
        val label = labelProvider(item)
        Text(
            text = label,
            modifier = Modifier.padding(16.dp),
        )
    }
}
