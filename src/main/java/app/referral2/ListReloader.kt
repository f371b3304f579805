/*
 * Callback that ignores the received list and refreshes the referrals.
 */
package app.referral2

private class ListReloader(
    private val viewModel: ReferralV3Contract
) : (List<*>) -> Unit {
    override fun invoke(value: List<*>) {
        viewModel.refreshReferrals()
    }
}
