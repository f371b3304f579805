/*
 * Callback that ignores the received string and reloads the share content.
 */
package app.referral2

private class StringHandler(
    private val viewModel: ReferralV3Contract
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.reloadShareContent()
    }
}
