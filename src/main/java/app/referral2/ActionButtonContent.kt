/*
 * Draws a go-back icon button whose click runs the given action.
 */
package app.referral2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import v1.ActionIconButton

@Composable
fun ActionButtonContent(action: () -> Unit) {
    // The wrapper lambda is rebuilt only when action changes.
    val onClick = remember(action) { { action() } }
    ActionIconButton(action = onClick, icon = { AppBarIcons.goBackIcon })
}
