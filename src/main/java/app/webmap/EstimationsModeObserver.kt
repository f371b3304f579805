/*
 * Mirrors whether the map is in ESTIMATIONS mode; null or any other mode gives false.
 */
package app.webmap

import androidx.lifecycle.MutableLiveData

class EstimationsModeObserver(
    private val liveData: MutableLiveData<Boolean>
) : (VehicleMapViewModel.MapMode?) -> Unit {
    override fun invoke(mode: VehicleMapViewModel.MapMode?) {
        liveData.value = mode == VehicleMapViewModel.MapMode.ESTIMATIONS
    }
}
