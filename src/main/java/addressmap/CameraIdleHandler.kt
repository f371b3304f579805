package addressmap

import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment
import com.google.android.gms.maps.GoogleMap

/**
 * Event responsible for handling the listener whenever the map enters a camera idle state.
 * If the user pans the camera away from the selected pin, the pin should be moved so that it aligns with the camera.
 */
class CameraIdleHandler(private val fragment: LQAddressMapFragment) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        with(fragment) {
            // whenever the camera idle happens, we will check whether the coordinates have moved and if so,
            // move the pin to the new camera coordinates
            googleMap?.cameraPosition?.let { postMove ->
                val viewModel = addressMapViewModel
                val targetLatitude = postMove.target.latitude
                val targetLongitude = postMove.target.longitude

                // The pin moves when either latitude or longitude differs from the current
                // address by at least 1e-8. A missing current coordinate always counts as
                // different.
                if (!AddressMapViewModel.coordinatesEqual(targetLatitude, viewModel.addressData.value?.latitude) ||
                    !AddressMapViewModel.coordinatesEqual(targetLongitude, viewModel.addressData.value?.longitude)
                ) {
                    // The copy keeps every other field of the current address. With no address
                    // yet, nothing is written.
                    viewModel.addressLiveData.value?.copy(
                        latitude = targetLatitude,
                        longitude = targetLongitude,
                    )?.let {
                        viewModel.addressData.value = it
                    }
                }
            }
        }
    }
}
