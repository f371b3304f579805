/*
 * Supplies the content of the pricing info close button as one composable lambda held in a nested
 * object. The icon uses the bold close drawable at 24dp. It takes the dismiss string as its
 * content description and the theme's primary text colour as its tint.
 */
package app.pricing.info

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.ui.theme.AppColorPalette

internal object DismissContentHolder {

    /**
     * Assigned once when the object initialises, so every caller receives the same lambda
     * instance.
     */
    val dismissContent: @Composable () -> Unit =
        DismissButtonContent.INSTANCE

    private object DismissButtonContent {
        val INSTANCE: @Composable () -> Unit = {
            val customColors = MaterialTheme.colors

            Icon(
                painter = painterResource(id = R.drawable.ic_close_bold),
                contentDescription = stringResource(R.string.dismiss),
                modifier = Modifier.size(24.dp),
                tint = AppColorPalette.textPrimary(customColors)
            )
        }
    }
}
