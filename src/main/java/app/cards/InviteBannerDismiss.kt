/*
 * Logs the same invite banner event, then sends OpenMessages through the view model's action
 * events.
 */
package app.cards

class InviteBannerDismiss(
    val viewModel: InboxViewModel,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.logger.logEvent("messages invite banner")
        viewModel.actionEvents.send(InboxViewModel.ScreenAction.OpenMessages)
    }
}
