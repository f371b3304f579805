/*
 * On a reset tap, emits a camera move event back to the first address kept in selectedLocation,
 * using the event's default zoom of 18.
 */
package addressmap

import android.view.View
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

class ResetButtonClickListener(private val fragment: LQAddressMapFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            val viewModel = addressMapViewModel
            val latLng = viewModel.selectedLocation
            val lat = latLng?.latitude
            val lng = latLng?.longitude
            // Nothing is emitted while no location has been selected.
            if (lat != null && lng != null) {
                // reset to current address selections
                viewModel.moveCameraEvents.value =
                    AddressMapViewModel.ResetButtonClickEvent(lat, lng)
            }
        }
    }
}
