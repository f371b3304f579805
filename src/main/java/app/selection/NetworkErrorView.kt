/*
 * Shows a card that reports a network error. A warning icon sits beside a column holding a title,
 * a message that names what failed to load, and an optional retry button. The caller passes the
 * name as a string resource and may pass a retry callback. When the callback is null, no button is
 * drawn.
 */
package app.selection

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.TextButton
import app.ui.theme.AppTypography
import app.ui.theme.bodyTextColor
import app.ui.theme.titleTextColor
import app.ui.theme.warningIconColor
import com.gardarel.js.R

@Composable
fun NetworkErrorView(
  @StringRes nameRes: Int,
  modifier: Modifier = Modifier,
  onRetry: (() -> Unit)? = null
) {
  Card(modifier = modifier) {
    Row(
      modifier = Modifier.padding(12.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_neighbor_warning),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colors.warningIconColor()
      )
      // A weight of 1 gives the text column all the row width left after the 24 dp icon and the 12
      // dp spacing.
      Column(
        modifier = Modifier.weight(1f)
      ) {
        Text(
          text = stringResource(R.string.network_error),
          color = MaterialTheme.colors.titleTextColor(),
          style = AppTypography.titleLarge
        )
        // The name is lowercased before it goes into the unable_to_load_X format string, so a
        // resource reading Posts is inserted as posts.
        val name = stringResource(nameRes).lowercase()
        Text(
          text = stringResource(R.string.unable_to_load_X, name),
          color = MaterialTheme.colors.bodyTextColor(),
          style = AppTypography.titleMedium
        )
        // remember, keyed on block, keeps one ClickHandler across recompositions and builds a new
        // one only when the callback changes.
        onRetry?.let { block ->
          TextButton(
            text = stringResource(R.string.retry),
            modifier = Modifier.align(Alignment.End),
            onClick = remember(block) { ClickHandler(block) }
          )
        }
      }
    }
  }
}
