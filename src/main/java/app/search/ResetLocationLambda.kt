/*
 * If the user moved the camera, invoking this starts a coordinate search at that spot, and it
 * always sets the camera state back to idle.
 */
package app.search

import app.search.SearchViewModel.CameraEvent
import search.SearchRepository.SearchQuery

internal class ResetLocationLambda(private val viewModel: SearchViewModel) : () -> Unit {

    private val cameraState = viewModel.cameraState

    override operator fun invoke() {
        cameraState.value?.let { value ->
            if (value is CameraEvent.UserMovedCamera) {
                // Clearing initialLoad keeps SearchLoader from moving the camera back onto the
                // results.
                viewModel.initialLoad = false
                viewModel.searchQuery.value =
                    SearchQuery.CoordinateQuery(value.latLng.latitude, value.latLng.longitude)
            }
        }
        cameraState.value = CameraEvent.CameraIdle
    }
}
