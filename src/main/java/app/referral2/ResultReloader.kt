/*
 * Callback that ignores the received resource and refreshes the referrals.
 */
package app.referral2

import app.review.Resource

private class ResultReloader(
    private val viewModel: ReferralV3Contract
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.refreshReferrals()
    }
}
