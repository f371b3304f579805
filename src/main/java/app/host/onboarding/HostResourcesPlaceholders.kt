package app.host.onboarding

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A single shared lambda instance, so every list item reuses the same content value.
 */
object HostResourcesPlaceholders {
    // Content of a lazy list item that only adds 92dp of vertical space.
    val PlaceholderContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(92.dp))
    }
}
