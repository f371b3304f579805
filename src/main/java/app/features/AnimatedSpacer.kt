/*
 * Composable that draws the app theme's Divider with 16 dp of padding above and below, inside an
 * animated-visibility scope.
 */
package app.features

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.Divider

@Composable
fun AnimatedSpacer(scope: AnimatedVisibilityScope) {
    Divider(modifier = Modifier.padding(vertical = 16.dp))
}
