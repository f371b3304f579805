/*
 * Asks the fragment for the current location only when the flag is true; false does nothing.
 */
package address.lambdas

import com.gardarel.listings.questionnaire.address.LQAddressFragment

class AddressFragmentRefreshHandler(
    private val fragment: LQAddressFragment
) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        if (refresh) {
            fragment.requestCurrentLocation()
        }
    }
}
