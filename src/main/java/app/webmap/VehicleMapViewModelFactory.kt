package app.webmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment

class VehicleMapViewModelFactory(
    private val fragment: LQVehicleMapFragment
) : ViewModelProvider.Factory {
    /**
     * Always builds a VehicleMapViewModel whatever class is requested, reading each dependency
     * from the fragment at creation time.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return VehicleMapViewModel(
            fragment.questionnaireViewModel.step,
            fragment.resources,
            fragment.logger,
            fragment.neighborUrlHelper,
            fragment.listingRepository,
            fragment.lqSyncHelper
        ) as T
    }
}
