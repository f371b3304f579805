/*
 * Draws the "more places" block of a listing detail: a thick divider, a heading, then a carousel
 * chosen by the item's state, and finally a small bottom space. Loaded listings go to
 * CarouselComponents.renderCarousel and the Loading state goes to renderDefaultCarousel. Any other
 * state shows only the heading and the spacing.
 */
package app.listings.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listing4.CarouselComponents
import app.listing4.ListingCardMapper
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.compose3.ComposeSpacing
import com.google.android.gms.maps.model.LatLng
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem

object MorePlacesSection {

    @Composable
    fun MorePlacesContent(item: ListingDetailItem.MorePlaces) {
        Column {
            // The 12 dp divider sets this block apart from the section above it, followed by 32 dp
            // of space before the heading.
            Divider(thickness = 12.dp)
            Spacer(Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.more_places_to_store),
                modifier = Modifier.padding(horizontal = 24.dp),
                style = Typography.titleLarge,
                color = AppColorPalette.textPrimary(MaterialTheme.colors)
            )
            Spacer(Modifier.height(8.dp))

            // The state is bound to a local val, so the Loaded branch can read its listings after
            // the type check.
            when (val state = item.state) {
                is ListingDetailItem.MorePlacesState.Loaded -> CarouselComponents.renderCarousel(
                    state.listings
                )


                ListingDetailItem.MorePlacesState.Loading -> CarouselComponents.renderDefaultCarousel()

                else -> {}
            }

            // The Column scope is passed in to add 8 dp below whichever carousel was drawn, or
            // below the heading when none was.
            ComposeSpacing.verticalSpace(this, 8.dp)
        }
    }

    private val emptyListings = listOf<Any>()
    private val regularPrice = ListingCardMapper.PriceInfo.Regular("\$34")
    private val latLng = LatLng(0.0, 0.0)
    private val onClick: () -> Unit = {}
}
