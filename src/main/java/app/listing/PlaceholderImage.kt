/*
 * Draws a grid placeholder icon that fills its parent, tinted by the `elevation` flag: `cardColor`
 * when true, `palette` when false.
 */
package app.listing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.gardarel.js.R

class PlaceholderImage(
    val cardColor: Color,
    val palette: Color,
    val elevation: Boolean,
) {
    /**
     * Being an operator, an instance can be called like a composable function, e.g.
     * `placeholder()`.
     */
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_square_grid),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = if (elevation) cardColor else palette,
        )
    }
}
