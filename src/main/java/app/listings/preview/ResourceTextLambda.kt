/*
 * Shows a string resource in titleSmall, where isPrimary chooses the color: true gives the
 * palette's secondary color, false gives muted.
 */
package app.listings.preview

import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography

@Composable
fun ResourceTextLambda(@StringRes labelId: Int, isPrimary: Boolean) {
    Text(
            text = stringResource(labelId),
            color =
                    if (isPrimary) AppColorPalette.secondary(MaterialTheme.colors)
                    else AppColorPalette.muted(MaterialTheme.colors),
            style = Typography.titleSmall,
    )
}
