/*
 * Saves the referral card dismissed flag, then refreshes the view model's screen state.
 */
package app.cards

class ReferralCardDismiss(
    val viewModel: InboxViewModel,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.store.putBoolean("referralCardDismissedOnInboxTab", true)
        viewModel.updateScreenState()
    }
}
