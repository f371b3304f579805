package app.home.di

import app.analytics.AnalyticsEvent
import app.analytics.EventCategories
import app.listing.repository.LQState

/**
 * Lambda handler for the referral invite button click.
 */
class InviteButtonHandler(
    private val viewModel: ReferralViewModel,
    private val listing: LQState,
) : () -> Unit {
    override fun invoke() {
        viewModel.referralVariant.value = true
        viewModel.logger.trackEvent(AnalyticsEvent(EventCategories.Interaction, "invite lcf button"))
        // V3-eligible listings emit Retry (host onboarding in ReferralEventHandler). All others
        // emit Refresh (terms page).
        viewModel.actions.value = (
            if (listing.referralV3Eligible) {
                HomeAction.Retry.instance
            } else {
                HomeAction.Refresh.instance
            }
        )
    }
}
