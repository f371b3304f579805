/*
 * Asks the screen to open the help page in a Custom Tab by posting an OpenCustomChromeTab action
 * whose URL is the help page followed by the encoded default query parameters.
 */
package com.gardarel.checkout.protectionplan

import app.links.UrlBuilder

class OpenHelpPageAction(
    private val viewModel: ProtectionPlanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.run {
            _actions.value = ProtectionPlanViewModel.ScreenAction.OpenCustomChromeTab(
                url = "https://help.rentals.example/renter-property-protection-plan-BynvvnkcK${UrlBuilder.QueryEncoder.toQueryString(urlHelper.defaultParams)}",
            )
        }
    }
}
