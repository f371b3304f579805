/*
 * Shows a load failure as a message in the theme's error colour, with a text button under it that
 * calls the caller's retry lambda; both are centred across the full width.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R

/** What failed to load, with a button that tries again. */
@Composable
fun ErrorBanner(title: String, retry: () -> Unit, modifier: Modifier = Modifier) {
    // fillMaxWidth comes before padding, so the 16dp inset sits inside the full width.
    // CenterHorizontally then keeps the message and the button in the middle of that padded width.
    Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, color = MaterialTheme.colors.error)
        // The button label comes from the retry string resource, and each tap calls the same retry
        // lambda the caller passed.
        TextButton(onClick = retry) { Text(stringResource(R.string.retry)) }
    }
}
