package app.home.di

import app.listing.repository.LQState

/**
 * Lambda handler for the referral invite button click.
 */
class InviteButtonHandler(
    private val viewModel: ReferralViewModel,
    private val listing: LQState,
) : () -> Unit {
    override fun invoke() {
        viewModel.referralVariant.l(true)
        viewModel.logger.logEvent("invite lcf button")
        // V3-eligible listings emit Retry (host onboarding in ReferralEventHandler). All others
        // emit Refresh (terms page).
        viewModel.actions.l(
            if (listing.referralV3Eligible) {
                HomeAction.Retry
            } else {
                HomeAction.Refresh
            }
        )
    }
}
