/*
 * Takes no arguments and, each time it is invoked, posts ReferralsClickedEvent to the view model's
 * event channel.
 */
package app.account

class EmitFeedbackEvent(private val viewModel: AccountViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.eventChannel.setValue(AccountViewModel.AccountEvent.ReferralsClickedEvent)
    }
}
