/*
 * Sets refreshing to true first, then starts fetchData on the screen state.
 */
package app.referral.ui

class PullRefreshReference(private val receiver: ReferralScreenState) : (() -> Unit) {
    override fun invoke() {
        receiver.refreshing.value = true;receiver.fetchData()
    }
}
