/*
 * A no-argument callback that, in the view model's scope, builds the protection plan help page
 * address and emits it as an OpenCustomChromeTab event.
 */
package app.protection

import androidx.lifecycle.viewModelScope
import app.protection.ProtectionPlanViewModel.NavigationEvent.OpenCustomChromeTab
import kotlinx.coroutines.launch
import app.links.UrlBuilder

class OpenHelpUrlLaunchLambda(val viewModel: ProtectionPlanViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            // UrlBuilder.ToQueryString turns neighborUrlHelper.defaultParams into a query string,
            // which is appended directly after the fixed help page address.
            val protectionPlanHelpPath = "https://help.storage-rentals.example/renter-property-protection-plan-BynvvnkcK${
                UrlBuilder.ToQueryString(
                    viewModel.neighborUrlHelper.defaultParams
                )
            }"

            viewModel.navigationEvents.i(
                OpenCustomChromeTab(
                    protectionPlanHelpPath
                )
            )
        }
    }
}
