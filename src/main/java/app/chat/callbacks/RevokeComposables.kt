/*
 * Holds the revoke confirmation content: a headline text whose color is read from the current
 * Material colors on each composition, and an empty block.
 */
package app.chat.callbacks

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.textColor
import com.gardarel.js.R

object RevokeComposables {
    @JvmField
    val revokeConfirmContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.are_you_sure_you_want_to_revoke),
            color = AppColorPalette.textColor(MaterialTheme.colors),
            style = Typography.headlineMedium
        )
    }

    /**
     * Emits nothing; the slot stays empty.
     */
    @JvmField
    val revokeNoopContent: @Composable () -> Unit = {}
}
