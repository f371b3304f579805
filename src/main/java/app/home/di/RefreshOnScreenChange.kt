/*
 * Mediator callback that ignores the emitted state and republishes the referral state.
 */
package app.home.di

import app.listing.repository.LQState

internal class RefreshOnScreenChange(private val viewModel: ReferralViewModel) : (LQState?) -> Unit {
    override fun invoke(value: LQState?) = viewModel.publishState()
}
