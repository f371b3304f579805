/*
 * Two Material 3 buttons that differ only in their container, filled Button and OutlinedButton,
 * each showing one Text in the caller's style. style has no default, so every caller passes one,
 * while modifier defaults to the empty Modifier.
 */
package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The filled main action of a screen. */
@Composable
fun reserveButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: TextStyle) {
    Button(onClick = onClick, modifier = modifier) {
        Text(text = text, style = style)
    }
}

/** The outlined action that closes a screen. */
@Composable
fun DoneButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: TextStyle) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Text(text = text, style = style)
    }
}
