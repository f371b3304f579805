/*
 * Handles the Boolean result of an activity result request. True asks the fragment for the current
 * location; false refreshes items without location and clears the loading flag.
 */
package address.lambdas

import com.gardarel.listings.questionnaire.address.LQAddressFragment
import androidx.activity.result.ActivityResultCallback

internal class AddressLoadingObserver(private val fragment: LQAddressFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(requestLocation: Boolean) {
        if (requestLocation) {
            fragment.requestCurrentLocation()
        } else {
            fragment.addressViewModel.run {
                refreshItems(false)
                loadingFlag.value = false
            }
        }
    }
}
