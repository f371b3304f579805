/*
 * Supplies the composable content used for receipts, which is a bold close icon tinted with the
 * app palette.
 */
package app.pricing

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColorPalette
import com.gardarel.js.R

object ReceiptStyles {
    /**
     * Kept as a composable lambda so callers can pass it straight into a content slot.
     */
    val defaultReceiptStyle: @Composable () -> Unit = {
        CloseIconContent()
    }

    @Composable
    fun CloseIconContent() {
        // A null contentDescription gives the icon no accessibility label, and its tint follows
        // the current Material colors.
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = null,
            tint = AppColorPalette.iconColor(MaterialTheme.colors)
        )
    }
}
