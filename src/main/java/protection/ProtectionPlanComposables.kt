/*
 * Provides a reusable composable lambda that draws the protection_plan string in titleLarge style,
 * coloured from the current LocalColors scheme.
 */
package protection

import androidx.compose.runtime.Composable
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R
import app.oblanex.stringResource
import v1.LocalColors
import v1.Text

object ProtectionPlanComposables {

  val planComposable: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.protection_plan),
      color = AppColorPalette.fromColorScheme(LocalColors.current),
      style = Typography.titleLarge
    )
  }
}
