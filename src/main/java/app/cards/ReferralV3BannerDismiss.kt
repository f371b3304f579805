/*
 * Saves the referral V3 banner dismissed flag, then refreshes the view model's screen state.
 */
package app.cards

class ReferralV3BannerDismiss(
    val viewModel: InboxViewModel,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.store.putBoolean("referralV3BannerDismissed", true)
        viewModel.updateScreenState()
    }
}
