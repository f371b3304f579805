/*
 * Click handler that sends an OpenHostProfile action on the view model's actionEvents.
 */
package app.cards

class RetryClickLambda(
    private val viewModel: InboxViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.actionEvents.send(InboxViewModel.ScreenAction.OpenHostProfile)
    }
}
