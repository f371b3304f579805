/*
 * Passes each navigation request from the vehicle map screen directly to the questionnaire view
 * model's handleFormRequest.
 */
package app.webmap

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment

class VehicleMapNavDataHandler(
    private val fragment: LQVehicleMapFragment
) {
    operator fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
