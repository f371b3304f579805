/*
 * Confirming sets space availability to UnavailableSpace first, then submits the view model with
 * the flag set to true.
 */
package app.di.chat

class ConfirmCheckoutAction(
    private val viewModel: StorageQuestionnaireViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.spaceAvailability.value = StorageQuestionnaireViewModel.SpaceAvailability.UnavailableSpace
        StorageQuestionnaireViewModel.submit(viewModel, true)
    }
}
