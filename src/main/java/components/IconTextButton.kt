/*
 * Draws a text button with an optional leading icon and an optional trailing icon. Both icons take
 * the same tint as the label, so the single textColor argument sets the colour of the whole
 * button.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A text button with an icon before its text (and one after it when given), text and icons in one colour. */
@Composable
fun IconTextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    icon: Painter? = null,
    trailingIcon: Painter? = null,
    textColor: Color = MaterialTheme.colors.primary,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        // A leading icon adds an 8dp gap before the text. With a null icon, neither the icon nor
        // its gap is drawn, so the text starts at the button's own content padding.
        icon?.let {
            Icon(it, contentDescription = null, tint = textColor)
            Spacer(Modifier.width(8.dp))
        }
        Text(text, color = textColor, style = style)
        // The trailing icon uses a narrower 4dp gap. Both icons pass a null contentDescription, so
        // accessibility services read only the text.
        trailingIcon?.let {
            Spacer(Modifier.width(4.dp))
            Icon(it, contentDescription = null, tint = textColor)
        }
    }
}
