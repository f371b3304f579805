/*
 * Logs the invite banner event, then sends OpenListings through the view model's action events.
 */
package app.cards

class InviteBannerAction(
    val viewModel: InboxViewModel,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.logger.logEvent("messages invite banner")
        viewModel.actionEvents.send(InboxViewModel.ScreenAction.OpenListings)
    }
}
