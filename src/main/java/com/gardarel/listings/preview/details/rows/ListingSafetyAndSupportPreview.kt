/*
 * Draws the ic_check_mark_on_paper drawable as an image 40dp high, inset 16dp from the start edge,
 * loading it through AppCompatResources with the current composition's context.
 */
package com.gardarel.listings.preview.details.rows

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.gardarel.listings.R

@Composable
fun ListingSafetyAndSupportPreview() {
    // With contentDescription set to null, accessibility services treat the image as decorative
    // and do not announce it.
    Image(
        painter = rememberDrawablePainter(
            AppCompatResources.getDrawable(
                LocalContext.current,
                R.drawable.ic_check_mark_on_paper
            )
        ),
        modifier = Modifier
            .padding(start = 16.dp)
            .height(40.dp),
        contentDescription = null
    )
}
