/*
 * Holds three fixed composable lambdas for a size guide screen: a title text, a close icon that
 * serves as the back button with a spoken description, and a slot that draws nothing.
 */
package app.sizeguide

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.oblanex.AppStrings
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

object SizeGuideLambdas {
    val SizeGuideTitle: @Composable () -> Unit = {
                Text(text = AppStrings.getString(R.string.size_guide), color = AppColorPalette.textPrimary(MaterialTheme.colors), style = Typography.titleLarge)
            }
    val BackButton: @Composable () -> Unit = {
                Icon(painter = painterResource(id = R.drawable.ic_close_bold), contentDescription = AppStrings.getString(R.string.go_back), tint = MaterialTheme.colors.primary)
            }
    /**
     * Draws nothing, for use where a composable slot must be filled but should stay empty.
     */
    val EmptyContent: @Composable () -> Unit = { }

}
