/*
 * Draws a dropdown option as its name in primary text color and large body style, inside a padded
 * full-width column.
 */
package app.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import theme.primaryText

/** Content of a dropdown menu item that shows the option's name */
@Composable
fun DropdownOptionItem(option: SelectionOption<*>) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(4.dp)
  ) {
    // The column and the text each add 4 dp of padding, so the text sits 8 dp from each edge.
    Text(
      text = option.name,
      modifier = Modifier.fillMaxWidth().padding(4.dp),
      color = MaterialTheme.colors.primaryText(),
      style = AppTypography.bodyLarge
    )
  }
}
