/*
 * Writes each text value into the address state's addressType by copying the state inside the view
 * model's updateState.
 */
package address.lambdas

import com.gardarel.listings.questionnaire.address.AddressViewModel

class AddressTextListener(private val viewModel: AddressViewModel) : (String) -> Unit {

    override fun invoke(text: String) {
        viewModel.updateState { copy(addressType = text) }
    }
}
