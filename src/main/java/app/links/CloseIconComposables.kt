/*
 * Supplies the bold close icon, tinted with the theme's default text color, both as a composable
 * function and as a lambda that fits a composable content slot such as IconButton's content.
 */
package app.links

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.painterResource
import com.gardarel.app.theme.defaultTextColor
import com.gardarel.js.R

// Close icon content for the dialog's close button
object CloseIconComposables {
    @Composable
    fun CloseIconComposable() {
        // A null content description gives the icon no spoken label of its own.
        Icon(
            painter = painterResource(R.drawable.ic_close_bold),
            contentDescription = null,
            tint = MaterialTheme.colors.defaultTextColor
        )
    }
    val closeIcon: @Composable () -> Unit = { CloseIconComposable() }
}
