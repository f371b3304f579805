/*
 * Receives each address form state and mirrors it into the fragment's address view model. On the
 * first emission, when the view model holds no address yet, it also seeds hasValidAddress and
 * formState. After that, every call forwards the incoming state to addressStateSource unless it
 * matches the current address field by field.
 */
package address.lambdas

import com.gardarel.listings.questionnaire.address.LQAddressFragment
import app.listing.repository.LQState

class AddressFormHandler(private val fragment: LQAddressFragment) : (LQState) -> Unit {

    override fun invoke(addressFormData: LQState) {
        val viewModel = fragment.addressViewModel

        val addressState = viewModel.addressState
        val addressStateValue = addressState.value

        val postalCode = addressFormData.postalCode
        val state = addressFormData.state
        val city = addressFormData.city
        val street1 = addressFormData.street1

        // This runs only while no address is stored. hasValidAddress becomes true if at least one
        // of street1, city, state or postalCode is non-null. For example, a state with only city
        // set gives true.
        if (addressStateValue == null) {
            val anyAddressFieldSet = setOf(street1, city, state, postalCode).any { it != null }
            viewModel.hasValidAddress.value = anyAddressFieldSet
            viewModel.formState = addressFormData
        }

        // A null current value yields false, so the first state is always forwarded.
        val copy = addressState.value?.run {
            street1 == this.street1
                && addressFormData.street2 == this.street2
                && city == this.city
                && state == this.state
                && postalCode == this.postalCode
                && addressFormData.latitude == this.latitude
                && addressFormData.longitude == this.longitude
                && addressFormData.permissionToListAck == this.permissionToListAck
                && addressFormData.addressType == this.addressType
        } ?: false

        if (!copy) {
            viewModel.addressStateSource.value = addressFormData
        }
    }
}
