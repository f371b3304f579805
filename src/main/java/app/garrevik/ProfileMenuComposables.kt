/*
 * Holds four fixed pieces of menu UI as composable lambda values, so callers can pass them
 * straight into slot parameters: two tinted icon images and two text labels. Each piece reads its
 * colour from the current MaterialTheme when it is composed, so it follows theme changes without
 * keeping any state of its own.
 */
package app.garrevik

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.ui.theme.Typography
import app.ui.theme.contentColor
import app.ui.theme.errorColor
import com.gardarel.js.R

/**
 * Composable lambdas for a dropdown menu's icons and items.
 */
object ProfileMenuComposables {
    /**
     * The content description is empty, so the icon has no text label.
     */
    val threeDotsButton: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_three_dots_horizontal),
            "",
            colorFilter = ColorFilter.tint(MaterialTheme.colors.contentColor())
        )
    }
    /**
     * The RowScope receiver lets this lambda fill a menu item's row content slot.
     */
    val supportMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            text = "Support",
            color = MaterialTheme.colors.contentColor(),
            style = Typography.body1
        )
    }
    /**
     * Uses the error colour, unlike Support, to set logging out apart.
     */
    val logOutMenuItem: @Composable RowScope.() -> Unit = {
        Text(
            text = "Log out",
            color = MaterialTheme.colors.errorColor(),
            style = Typography.body1
        )
    }
    val closeButton: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_close_bold),
            "",
            colorFilter = ColorFilter.tint(MaterialTheme.colors.contentColor())
        )
    }
}
