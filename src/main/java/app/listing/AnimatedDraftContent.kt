/*
 * Shows a status badge whose end corners are fully rounded, placed 32 dp down, or draws nothing
 * when status is null.
 */
package app.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedContentScope.AnimatedDraftContent(
    status: StatusBadge?,
    modifier: Modifier
) {
    status?.let {
        // Zero percent on the start corners and 50 percent on the end corners give a square start
        // edge and a half-pill end.
        val shape = RoundedCornerShape(
            topStartPercent = 0,
            topEndPercent = 50,
            bottomEndPercent = 50,
            bottomStartPercent = 0
        )
        StatusBadgeLabel(
            status = it,
            modifier = modifier.padding(top = 32.dp).clip(shape)
        )
    }
}
