package address.lambdas

import com.gardarel.listings.questionnaire.address.LQAddressFragment
import h.b_2

internal class AddressLoadingObserver(private val fragment: LQAddressFragment) : b_2<Boolean> {

    /**
     * True asks the fragment for the current location; only the false branch refreshes items and
     * touches loadingFlag.
     */
    override fun a(requestLocation: Boolean) {
        if (requestLocation) {
            fragment.requestCurrentLocation()
        } else {
            fragment.addressViewModel.run {
                refreshItems(false)
                loadingFlag.l(false)
            }
        }
    }
}
