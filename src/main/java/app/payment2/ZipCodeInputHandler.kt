/*
 * Stores a cleaned zip code in the view model's billing address.
 */
package app.payment2

class ZipCodeInputHandler(
    val viewModel: PaymentSelectionViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Non-digits are dropped, then the first five are kept: "12-3456" becomes "12345".
        val clean = value.filter { it.isDigit() }.take(5)

        viewModel.billingAddress.value = viewModel.billingAddress.value?.copy(zipCode = clean)
    }
}
