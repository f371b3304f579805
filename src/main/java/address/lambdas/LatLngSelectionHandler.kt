/*
 * Passes a selected coordinate pair unchanged to the questionnaire view model's location update,
 * first value then second; either value may be null.
 */
package address.lambdas

import com.gardarel.listings.questionnaire.address.LQAddressFragment

class LatLngSelectionHandler(
    private val fragment: LQAddressFragment
) : (Pair<Double?, Double?>) -> Unit {
    override fun invoke(latLng: Pair<Double?, Double?>) {
        with(latLng) {
            fragment.questionnaireViewModel.updateLocation(
                first,
                second
            )
        }
    }
}
