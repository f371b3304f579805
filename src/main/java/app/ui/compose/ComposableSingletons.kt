/*
 * Holds reusable composable lambdas: a close icon tinted from the current Material color scheme,
 * and an empty placeholder.
 */
package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R
import app.ui.theme.AppColorPalette

object ComposableSingletons {
  val closeButtonContent: @Composable () -> Unit = {
	Icon(
	  painterResource(R.drawable.ic_close_bold),
	  stringResource(R.string.close),
	  tint = AppColorPalette.iconTint(MaterialTheme.colorScheme)
	)
  }

  /**
   * Emits no UI when composed.
   */
  val placeholderContent: @Composable () -> Unit = {
  }
}
