package app.webmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapViewModel

class VehicleMapViewModelFactory(
    private val fragment: LQVehicleMapFragment
) : ViewModelProvider.Factory {
    /**
     * Always builds an LQVehicleMapViewModel whatever class is requested, reading each dependency
     * from the fragment at creation time.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return LQVehicleMapViewModel(
            fragment.resources,
            fragment.navigator,
            fragment.mapState,
            fragment.listingRepository,
            fragment.vehicleHelper,
            fragment.questionnaireViewModel.currentFlow
        ) as T
    }
}
