/*
 * Row content for a dropdown menu item that shows only the second string of the label pair, padded
 * 16dp on every side; the first string is never drawn.
 */
package app.listing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DropdownMenuItemContent(
    private val labels: Pair<String, String>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(
            text = labels.second,
            modifier = Modifier.padding(16.dp)
        )
    }
}
