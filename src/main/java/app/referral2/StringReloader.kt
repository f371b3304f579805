/*
 * Callback that ignores the received string and refreshes the referrals.
 */
package app.referral2

private class StringReloader(
    private val viewModel: ReferralV3Contract
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.refreshReferrals()
    }
}
