package app.di.chat

class ConfirmCheckoutAction(
    private val viewModel: StorageQuestionnaireViewModel
) : () -> Unit {
    override fun invoke() {
        // Marks space unavailable, then submits true; DismissCheckoutAction is the reverse pair.
        viewModel.spaceAvailability.l(StorageQuestionnaireViewModel.SpaceAvailability.UnavailableSpace.instance)
        viewModel.submit(true)
    }
}
