/*
 * Draws the empty-state illustration as a full-width image of fixed height, cropped to fill its
 * box, with no content description.
 */
package app.listings.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.gardarel.js.R

@Composable
internal fun EmptyStateIcon() {
    // Crop scales the drawable until it covers both width and height, so any overflow is cut off
    // rather than letterboxed.
    Image(
        painter = painterResource(id = R.drawable.ic_zerostatelisting),
        contentDescription = null,
        modifier = Modifier.height(dimensionResource(id = R.dimen.grid_62)).fillMaxWidth(),
        contentScale = ContentScale.Crop,
    )
}
