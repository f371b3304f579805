/*
 * Passes each address state's latitude and longitude to the questionnaire view model's
 * updateLocation; other fields are not passed.
 */
package addressmap

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

class LocationObserver(
    private val fragment: LQAddressMapFragment
) : (LQState) -> Unit {
    override fun invoke(data: LQState) {
        with(fragment) {
            questionnaireViewModel.updateLocation(data.latitude, data.longitude)
        }
    }
}
