/*
 * Ignores the received boolean and sends the current address coordinates to updateLocation, or
 * nulls if no address is held.
 */
package addressmap

import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

class ResetObserver(private val fragment: LQAddressMapFragment) : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        with(fragment) {
            questionnaireViewModel.updateLocation(addressMapViewModel.addressData.value?.latitude, addressMapViewModel.addressData.value?.longitude)
        }
    }
}
