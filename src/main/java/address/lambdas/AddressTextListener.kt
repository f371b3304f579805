package address.lambdas

import com.gardarel.listings.questionnaire.address.AddressViewModel

internal class AddressTextListener(private val viewModel: AddressViewModel) : (String) -> Unit {

    /**
     * Runs on every text change; the raw string is wrapped without trimming.
     */
    override fun invoke(text: String) {
        viewModel.updateState(Card2(text))
    }
}
