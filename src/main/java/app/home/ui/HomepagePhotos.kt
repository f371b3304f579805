/*
 * Stacks two decorative photographs in one box inset 24dp horizontally. Both are clipped to 12dp
 * rounded corners and have no content description.
 */
package app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun homepagePhotos() = Box(
    modifier = Modifier
        .padding(horizontal = 24.dp),
    contentAlignment = Alignment.TopStart
) {
    // Padding sits outside this photo's drawn area, so its picture always ends at least 24dp short
    // of the box's end and bottom edges, the corner where the second photo is anchored.
    Image(
        painter = painterResource(id = R.drawable.homepage_people_photograph),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 24.dp, bottom = 24.dp)
            .clip(RoundedCornerShape(12.dp))
    )
    // Declared second, so it draws over the first photo wherever they overlap.
    Image(
        painter = painterResource(id = R.drawable.homepage_car_photograph),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .clip(RoundedCornerShape(12.dp))
    )
}
