/*
 * Handles the invite button click: sets referralVariant, logs, then emits Retry when the listing
 * is referralV3Eligible, otherwise Refresh.
 */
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
        viewModel.referralVariant.value = true
        viewModel.logger.logDebug("invite lcf button")
        // In ReferralEventHandler, Retry opens host onboarding and Refresh opens the terms page.
        viewModel.actions.setValue(
            if (listing.referralV3Eligible) {
                HomeAction.Retry.instance
            } else {
                HomeAction.Refresh.instance
            }
        )
    }
}
