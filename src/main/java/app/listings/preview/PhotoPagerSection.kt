/*
 * Shows a listing's photos as a horizontally swipeable gallery with a page counter drawn over its
 * bottom-right corner. The Box fixes the height from a dimension resource. A remembered pager
 * state is shared between the pager, which updates the current page as the user swipes, and the
 * counter, which reads that page when it recomposes. Each page loads its photo asynchronously from
 * its display URL and forwards taps to onPhotoClick with that photo.
 */
package app.listings.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem
import app.ui.theme.Typography
import app.ui.theme.badgeBackground
import app.ui.theme.contentPrimary
import app.ui.theme.photoBackground

@OptIn(ExperimentalPagerApi::class)
@Composable
fun photoPager(item: ListingDetailItem.Photos) {
    Box(modifier = Modifier.height(dimensionResource(R.dimen.grid_62)), contentAlignment = Alignment.TopStart) {
        val pagerState = rememberPagerState()

        HorizontalPager(
            count = item.photos.size,
            modifier = Modifier.fillMaxSize(),
            state = pagerState
        ) { page ->
            val photo = item.photos[page]

            // Crop scales the image to fill the page without distortion and trims the overflow.
            // The photo background color shows behind it wherever the image does not yet cover the
            // page.
            Image(
                painter = rememberAsyncImagePainter(photo.displayUrl),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
                    .background(MaterialTheme.colors.photoBackground)
                    .clickable { item.onPhotoClick(photo) },
                contentScale = ContentScale.Crop
            )
        }

        Text(
            text = "${pagerState.currentPage + 1} of ${item.photos.size}",
            style = Typography.label,
            color = MaterialTheme.colors.contentPrimary,
            modifier = Modifier.align(Alignment.BottomEnd).padding(horizontal = 16.dp, vertical = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.badgeBackground.copy(alpha = 0.8f))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}
