/*
 * Shows a listing's photos as a fixed-height, swipeable horizontal pager with a page counter laid
 * over its bottom-right corner. The pager and the counter read the same pager state, so swiping
 * changes the counter text. Each page loads its photo by URL through the ambient image loader and
 * passes taps to the item's click callback.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.gardarel.appresources.Black
import com.gardarel.appresources.Gray5
import com.gardarel.appresources.White
import com.gardarel.appresources.NeighborTypography
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem

/**
 * Callers must also opt in to the experimental pager API to call this composable.
 */
@ExperimentalPagerApi
@Composable
fun PhotoCarousel(item: ListingDetailItem.PhotosCarouselItem) {
    // Later children of a Box draw on top, so the counter sits over the pager.
    Box(
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.grid_62))
    ) {
        // The state survives recomposition, and its zero-based current page drives the counter.
        val pagerState = rememberPagerState()
        HorizontalPager(
            count = item.photos.size,
            modifier = Modifier
                .fillMaxSize(),
            state = pagerState
        ) { page ->
            val photo = item.photos[page]
            val painter = rememberImagePainter(
                data = photo.url,
                imageLoader = LocalImageLoader.current
            )
            // The grey background shows wherever the painter draws nothing, such as before the
            // photo has loaded.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.Gray5)
                    .clickable { item.onPhotoClicked(photo) },
                contentScale = ContentScale.Crop
            )
        }
        // The counter adds one to the zero-based page, so the second of five photos reads "2 of
        // 5". The outer padding sets the badge 16dp in from the corner. The clip and the
        // translucent background form a rounded pill, and the inner padding spaces the text inside
        // it.
        Text(
            text = "${pagerState.currentPage + 1} of ${item.photos.size}",
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead3,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.White.copy(alpha = 0.8f))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}
