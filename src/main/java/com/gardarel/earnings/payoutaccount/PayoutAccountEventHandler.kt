/*
 * Turns view model navigation events into fragment actions: web pages open through the app
 * coordinator, and deep links open with a LaunchErrorHandler to handle failure.
 */
package com.gardarel.earnings.payoutaccount

import android.net.Uri

internal class PayoutAccountEventHandler(
    private val fragment: PayoutAccountFragment,
) : (PayoutAccountViewModel.NavigationEvent) -> Unit {
    override fun invoke(event: PayoutAccountViewModel.NavigationEvent) {
        when (event) {
            is PayoutAccountViewModel.NavigationEvent.OpenCustomChromeTab -> {
                fragment.appCoordinator.openWebPage(fragment.requireContext(), event.url, false, true)

                // The host activity closes only when the event asks for it, and only after the
                // page open was requested.
                if (event.finishAfterLaunch) fragment.requireActivity().finish()
            }
            is PayoutAccountViewModel.NavigationEvent.StartStripeFlow -> {
                fragment.appCoordinator.openDeepLinkUri(fragment.requireContext(), Uri.parse(event.url),
                    LaunchErrorHandler(fragment))
            }
        }
    }
}
