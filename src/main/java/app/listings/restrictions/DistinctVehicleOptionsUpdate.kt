/*
 * State transform that replaces disallowedVehicleTypes with the given options, keeping only the
 * first option for each key and leaving other fields unchanged.
 */
package app.listings.restrictions

import app.listing.repository.LQState
import com.gardarel.models.VehicleOption

class DistinctVehicleOptionsUpdate(list: List<VehicleOption>) :
    Function1<LQState, LQState> {
    private val options: List<VehicleOption> = list

    override operator fun invoke(lqState: LQState): LQState {
        return lqState.copy(disallowedVehicleTypes = options.distinctBy { it.key })
    }
}
