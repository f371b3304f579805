/*
 * Reacts to each address state the fragment receives. The first state becomes the view model's
 * selectedLocation, which the reset and position-changed checks compare against.
 */
package addressmap

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

class AddressDataObserver(private val fragment: LQAddressMapFragment) : (LQState) -> Unit {
    // keeps the first address as the selected location and passes changed coordinates on to the address data
    override fun invoke(data: LQState) {
        with(fragment) {
            addressMapViewModel.run {
                if (selectedLocation == null) {
                    selectedLocation = data
                }

                if (addressLiveData.value != null) {
                    addressLiveData.value?.let {
                        // This uses plain inequality rather than coordinatesEqual, so even a tiny
                        // coordinate change republishes the state. A state with equal coordinates
                        // is dropped, even if its other fields differ.
                        if (data.latitude != it.latitude || data.longitude != it.longitude) {
                            addressData.value = data
                        }
                    }
                } else {
                    addressData.value = data
                }
            }
        }
    }
}
