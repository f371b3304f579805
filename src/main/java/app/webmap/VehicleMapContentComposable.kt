/*
 * Observes mapState as Compose state and shows EstimationScreen with it. While the LiveData has no
 * value yet, nothing is drawn.
 */
package app.webmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment

class VehicleMapContentComposable(private val fragment: LQVehicleMapFragment) {
    @Composable
    operator fun invoke() {
        val screenState = fragment.mapViewModel.mapState.observeAsState().value
        screenState?.let {
            EstimationScreen(
                state = it
            )
        }
    }
}
