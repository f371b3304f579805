/*
 * Maps a location callback onto camera state: a non-null LatLng marks the camera as moved by the
 * user, and null marks it idle.
 */
package app.search

import app.search.SearchViewModel.CameraEvent
import com.google.android.gms.maps.model.LatLng

internal class LocationResultLambda(private val viewModel: SearchViewModel) :
    (LatLng?) ->
    Unit {
    override operator fun invoke(latLng: LatLng?) {
        viewModel.cameraState.value = if (latLng != null) {
            CameraEvent.UserMovedCamera(latLng)
        } else {
            CameraEvent.CameraIdle
        }
    }
}
