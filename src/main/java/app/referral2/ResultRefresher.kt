/*
 * Callback that ignores the received resource and refreshes the current user.
 */
package app.referral2

import app.review.Resource

private class ResultRefresher(
    private val viewModel: ReferralV3Contract
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.refreshUser()
    }
}
