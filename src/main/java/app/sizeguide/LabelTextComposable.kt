/*
 * Shows a string resource as a label whose colour marks whether it has expired, while its text
 * style stays the same.
 */
package app.sizeguide

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.highlightedTextColor
import app.ui.theme.textColor

@Composable
internal fun LabelTextComposable(stringId: Int, expired: Boolean) {
    val text = stringResource(stringId)
    // Both states use the same small label style.
    val typography = Typography.labelLarge
    // Expired labels take the highlighted text colour and others the normal one, both taken from
    // the current MaterialTheme colours.
    val color = if (expired) AppColorPalette.highlightedTextColor(MaterialTheme.colors) else
        AppColorPalette.textColor(MaterialTheme.colors)
    Text(text, color = color, style = typography)
}
