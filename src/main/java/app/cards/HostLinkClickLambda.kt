/*
 * Builds the /host-guarantee URL with default parameters and sends an OpenCustomChromeTab action
 * with it.
 */
package app.cards

class HostLinkClickLambda(
    private val viewModel: InboxViewModel
) : () -> Unit {
    override fun invoke() {
        val url = viewModel.neighborURLHelper.run{buildUrl("/host-guarantee", defaultParams)}
        viewModel.actionEvents.send(InboxViewModel.ScreenAction.OpenCustomChromeTab(url))
    }
}
