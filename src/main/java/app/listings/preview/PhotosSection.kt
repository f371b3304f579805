/*
 * Renders a listing section of reviews from a PhotosItem: a divider and title, then the reviews,
 * then an optional see-all button. The number of reviews picks the layout. One review gets a
 * full-width card and several get a horizontal pager. The item's showAll flag and onSeeAll
 * callback drive the button, and the only state held here is the pager position from
 * rememberPagerState.
 */
package app.listings.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem

@OptIn(ExperimentalPagerApi::class)
@Composable
fun showPhotos(item: ListingDetailItem.PhotosItem) {
  Column(modifier = Modifier.padding()) {
    Divider(modifier = Modifier.padding(horizontal = 24.dp))
    Spacer(modifier = Modifier.height(32.dp))
    SectionTitle(item.title)
    Spacer(modifier = Modifier.height(8.dp))

    // With zero reviews neither branch matches, so only the title and spacing render. With 3
    // reviews, the pager branch is taken.
    when (item.reviews.size) {
      1 -> {
        SingleReviewItem(
          review = item.reviews.first(),
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        )
      }
      in 2..Int.MAX_VALUE -> {
        // The content padding lets neighbouring pages peek in, while each page keeps the same 24dp
        // inset that the single-review branch applies through its modifier.
        HorizontalPager(
          count = item.reviews.size,
          modifier = Modifier.fillMaxWidth(),
          state = rememberPagerState(),
          contentPadding = PaddingValues(horizontal = 24.dp),
        ) { index ->
          SingleReviewItem(
            review = item.reviews[index],
            modifier = Modifier.fillMaxWidth(),
          )
        }
      }
    }

    // The button appears only when showAll is set, and each click forwards to the item's onSeeAll.
    if (item.showAll) {
      Spacer(modifier = Modifier.height(12.dp))
      AppButton(
        onClick = { item.onSeeAll() },
        text = stringResource(R.string.see_all),
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 24.dp),
      )
    }
    Spacer(modifier = Modifier.height(32.dp))
  }
}
