/*
 * Loads a listing photo from a URL with Coil into a 64dp square with 8dp rounded corners.
 */
package components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.gardarel.js.R

/** A listing's photo, small and with rounded corners; a placeholder until it loads. */
@Composable
fun ListingThumbnail(photoUrl: String?, modifier: Modifier = Modifier) {
    // The same drawable serves as the loading placeholder and the error image. Coil's fallback
    // painter defaults to the error one, so a null photoUrl also ends on it. Crop fills the square
    // and cuts off any overflow, and the clip after size rounds the 64dp box itself.
    AsyncImage(
        model = photoUrl,
        contentDescription = null,
        placeholder = painterResource(R.drawable.rental_placeholder),
        error = painterResource(R.drawable.rental_placeholder),
        contentScale = ContentScale.Crop,
        modifier = modifier.size(64.dp).clip(RoundedCornerShape(8.dp)),
    )
}
