package app.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import app.ui.theme.optionTextColor

/** Content of a dropdown menu item that shows the option's name */
class DropdownOptionItem(private val option: SelectionOption<Any>) : @Composable RowScope.() -> Unit {
  @Composable
  override fun invoke(scope: RowScope) {
    Column(
      modifier = Modifier.fillMaxWidth().padding(4.dp)
    ) {
      // Only the name is shown, while desc, icon and errorMessage are ignored.
      Text(
        text = option.name,
        modifier = Modifier.fillMaxWidth().padding(4.dp),
        color = MaterialTheme.colors.optionTextColor(),
        style = AppTypography.bodyLarge
      )
    }
  }
}
