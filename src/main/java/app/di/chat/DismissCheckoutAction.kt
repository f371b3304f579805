/*
 * Dismissing sets space availability to AvailableSpace first, then submits the view model with the
 * flag set to false.
 */
package app.di.chat

class DismissCheckoutAction(
    private val viewModel: StorageQuestionnaireViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.spaceAvailability.value = StorageQuestionnaireViewModel.SpaceAvailability.AvailableSpace
        StorageQuestionnaireViewModel.submit(viewModel, false)
    }
}
