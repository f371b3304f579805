/*
 * Each time it is invoked, posts a LaunchCustomChromeTabEvent carrying the URL that urlHelper
 * returns at that moment.
 */
package app.account

internal class EmitLoadedEvent(private val viewModel: AccountViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.eventChannel.setValue(AccountViewModel.AccountEvent.LaunchCustomChromeTabEvent(viewModel.urlHelper.getUrl()))
    }
}
