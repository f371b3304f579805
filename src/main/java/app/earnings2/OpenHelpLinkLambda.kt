/*
 * Builds the payout help URL by appending the settings provider's default params, encoded as a
 * query string, and posts it as a LaunchChromeTabEffect each time it is invoked.
 */
package app.earnings2

import app.links.UrlBuilder

private const val HOW_DO_PAYOUTS_WORK = "https://help.example/how-do-payouts-work-as-a-host"

/** Open the help article about how payouts work */
class OpenHelpLinkLambda(private val viewModel: PayoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.effects.value =
            PayoutViewModel.ViewEffect.LaunchChromeTabEffect(
                HOW_DO_PAYOUTS_WORK + UrlBuilder.QueryEncoder.toQueryString(
                    viewModel.settingsProvider.defaultParams
                )
            )
    }
}
