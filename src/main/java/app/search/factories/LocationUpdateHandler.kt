/*
 * Pushes a received location into the search map viewport as an Available state holding its
 * latitude and longitude. A null location returns without touching the viewport, so the previous
 * viewport value stays in place.
 */
package app.search.factories

import app.listing4.ListingCardMapper
import com.gardarel.search.redesigned.SearchPageActivity

class LocationUpdateHandler(val activity: SearchPageActivity) : (android.location.Location?) -> Unit {
    override fun invoke(location: android.location.Location?) {
        location?.let {
            activity.searchViewModel.searchResultPresenter.mapViewport.setValue(
                ListingCardMapper.LocationState.Available(
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            )
        }
    }
}
