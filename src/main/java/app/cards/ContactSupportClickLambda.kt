/*
 * Click handler that sends a NavigateBack action on the view model's actionEvents.
 */
package app.cards

class ContactSupportClickLambda(
    private val viewModel: InboxViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.actionEvents.send(InboxViewModel.ScreenAction.NavigateBack)
    }
}
