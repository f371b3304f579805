/*
 * Callback that ignores the received referral item and reloads the share content.
 */
package app.referral2

private class ItemHandler(
    private val viewModel: ReferralV3Contract
) : (ReferralV3Contract.ReferralItem) -> Unit {
    override fun invoke(value: ReferralV3Contract.ReferralItem) {
        viewModel.reloadShareContent()
    }
}
