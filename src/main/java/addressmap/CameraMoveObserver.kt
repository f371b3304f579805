/*
 * Recenters the map on the view model's current address. It keeps the map's present zoom, or uses
 * 18 when there is no map.
 */
package addressmap

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

class CameraMoveObserver(private val fragment: LQAddressMapFragment) : (LQState) -> Unit {
    override fun invoke(data: LQState) {
        with(fragment) {
            // The received state is ignored and coordinates come from addressLiveData, so nothing
            // moves while it holds no value.
            addressMapViewModel.addressLiveData.value?.latitude?.let { lat ->
                addressMapViewModel.addressLiveData.value?.longitude?.let { lon ->
                    moveCamera(
                        lat,
                        lon,
                        googleMap?.cameraPosition?.zoom ?: 18f,
                    )
                }
            }
        }
    }
}
