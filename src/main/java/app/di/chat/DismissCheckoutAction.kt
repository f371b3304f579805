package app.di.chat

class DismissCheckoutAction(
    private val viewModel: StorageQuestionnaireViewModel
) : () -> Unit {
    override fun invoke() {
        // Marks space available, then submits false; ConfirmCheckoutAction pairs unavailable with
        // true.
        viewModel.spaceAvailability.l(StorageQuestionnaireViewModel.SpaceAvailability.AvailableSpace.instance)
        viewModel.submit(false)
    }
}
