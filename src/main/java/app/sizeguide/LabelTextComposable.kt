package app.sizeguide

import androidx.compose.runtime.Composable
import app.oblanex.StringResources
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import material.LocalColors
import material.Text

private class LabelTextComposable(val stringId: Int, val expired: Boolean) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val text = StringResources.getString2(
            stringId
        )
        // Both states use the same small expired-label style.
        val typography = Typography.expiredLabelSmall
        // Only the color depends on expired: expired labels get the highlighted color from the
        // current theme colors.
        val color = if (expired) AppColorPalette.highlightedTextColor(LocalColors.current) else
            AppColorPalette.textColor(LocalColors.current)
        Text(text, color = color, style = typography)
    }
}
