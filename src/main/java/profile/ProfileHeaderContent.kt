/*
 * Composable header content that draws a host badge sized to scaled 24dp, centered in a Box inside
 * a Column with scaled 6dp vertical padding.
 */
package profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose3.HostBadge
import app.compose3.scaledDp

/**
 * Host badge centered inside a vertically padded column.
 */
@Composable
fun ProfileHeaderContent() {
    Column(modifier = Modifier.padding(vertical = scaledDp(6.dp))) {
        Box {
            // align comes from the Box scope, so the badge is centered within the Box's bounds.
            HostBadge(modifier = Modifier.align(Alignment.Center).size(scaledDp(24.dp)))
        }
    }
}
