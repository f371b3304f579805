/*
 * Takes no arguments and, each time it is invoked, posts SignInClickedEvent to the view model's
 * event channel.
 */
package app.account

internal class EmitCancelEvent(private val viewModel: AccountViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.eventChannel.setValue(AccountViewModel.AccountEvent.SignInClickedEvent)
    }
}
