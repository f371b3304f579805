/*
 * Wraps the Material Button so that loading changes only the content and the click handler, never
 * enabled, and the button keeps its enabled look while loading.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography

/**
 * The app's filled button. While isLoading it shows a spinner in place of the text and ignores
 * clicks.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = Typography.titleSmall,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    Button(onClick = { if (!isLoading) onClick() }, modifier = modifier, enabled = enabled) {
        if (isLoading) {
            // 20dp with a 2dp stroke in onPrimary, so the spinner fits where the text was and
            // contrasts with the button's primary fill.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colors.onPrimary,
                strokeWidth = 2.dp
            )
        } else {
            Text(text = text, style = textStyle)
        }
    }
}
