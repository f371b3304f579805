/*
 * Composable that shows the width string start-aligned on one line without wrapping; text wider
 * than the space is clipped.
 */
package app.features

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.gardarel.js.R

@Composable
fun WidthLabel() {
    Text(
        text = stringResource(R.string.width_ft),
        textAlign = TextAlign.Start,
        softWrap = false,
        maxLines = 1
    )
}
