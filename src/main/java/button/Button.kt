/*
 * Wraps Material's OutlinedButton around one Text. textColor becomes the button's content colour,
 * so the button's own disabled colouring applies when enabled is false. The text style defaults to
 * Typography.bodyMedium.
 */
package button

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.Typography

/** An outlined option button: its text in the given style and colour, dimmed while disabled. */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    textStyle: TextStyle = Typography.bodyMedium,
    textColor: Color = MaterialTheme.colors.primary,
) {
    // The Text uses the content colour only where textStyle sets no colour of its own; a colour in
    // the style wins.
    OutlinedButton(onClick = onClick, enabled = enabled, colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor)) {
        Text(text = text, style = textStyle)
    }
}
