/*
 * Composable that draws the width drawable at 20 dp. Its null content description marks it as
 * decorative for accessibility, and no tint is given, so Icon's default tint applies.
 */
package app.features

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R

@Composable
fun WidthIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_width),
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
}
