/*
 * Draws one draw-mode menu entry. The pair's second value is used as a drawable resource id and
 * shown as a 40 dp tall icon with no content description; the DrawMode itself is not read.
 */
package app.markup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import v1.r1_2

class DrawModeMenuItem(private val selectedDrawMode: Pair<DrawMode, Int>) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: RowScope) {
        Icon(
            painter = painterResource(selectedDrawMode.second),
            contentDescription = null,
            modifier = Modifier.height(40.dp),
            tint = r1_2.a_6.current.g()
        )
    }
}
