package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** What failed to load, with the words that ask to try again. */
@Composable
fun RetryAction(message: String, retryMessage: String, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = MaterialTheme.colors.error)
        Text(retryMessage, color = MaterialTheme.colors.primary)
    }
}
