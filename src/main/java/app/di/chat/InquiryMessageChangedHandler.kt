/*
 * Updates the view model's inquiry message with each edited value and saves it in the store under
 * the "inquiry-message" key.
 */
package app.di.chat

class InquiryMessageChangedHandler(
    private val viewModel: StorageQuestionnaireViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.inquiryMessage.value = value
        viewModel.rentalQuestionnaireHelper.store.saveString("inquiry-message", value)
    }
}
