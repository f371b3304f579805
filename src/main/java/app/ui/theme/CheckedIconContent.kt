package app.ui.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.gardarel.js.R

/**
 * The check icon of a checked checkbox, tinted white over the indicator fill.
 */
@Composable
fun CheckedIconContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_check_bold),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        tint = Color(ColorPalette.white.toULong())
    )
}
