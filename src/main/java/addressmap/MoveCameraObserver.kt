/*
 * Moves the fragment's map camera to the coordinates and zoom carried by each reset event, whose
 * zoom defaults to 18.
 */
package addressmap

import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

class MoveCameraObserver(private val fragment: LQAddressMapFragment) :
    (AddressMapViewModel.ResetButtonClickEvent) -> Unit {
    override fun invoke(event: AddressMapViewModel.ResetButtonClickEvent) {
        with(fragment) {
            moveCamera(event.latitude, event.longitude, event.zoom)
        }
    }
}
