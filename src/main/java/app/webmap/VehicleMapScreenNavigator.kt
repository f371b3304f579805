/*
 * Reacts to a nullable flag. True marks the vehicle map screen Complete in the screen status map.
 * False and null both show the vehicle map toolbar for that screen.
 */
package app.webmap

import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.listings.questionnaire.vehiclemap.LQVehicleMapFragment

class VehicleMapScreenNavigator(private val fragment: LQVehicleMapFragment) {
    operator fun invoke(visible: Boolean?) {
        when (visible) {
            true -> {
                val viewModel = fragment.questionnaireViewModel
                val screen = LQScreen.VehicleMapScreen
                val statuses = viewModel.screenStatuses
                val current = statuses.value
                // A null map counts as empty. The copy keeps other screens' statuses, and
                // reassigning it gives observers a new map instead of an in-place change.
                val updated = (current ?: emptyMap()).toMutableMap()
                updated[screen] = ListingQuestionnaireViewModel.ScreenStatus.Complete
                statuses.value = updated
            }
            false -> {
                fragment.questionnaireViewModel.showVehicleMapToolbar(LQScreen.VehicleMapScreen)
            }
            else -> {
                fragment.questionnaireViewModel.showVehicleMapToolbar(LQScreen.VehicleMapScreen)
            }
        }
    }
}
