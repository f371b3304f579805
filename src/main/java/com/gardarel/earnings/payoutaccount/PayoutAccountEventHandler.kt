package com.gardarel.earnings.payoutaccount

import android.net.Uri

internal class PayoutAccountEventHandler(
    private val fragment: PayoutAccountFragment,
) : (PayoutAccountViewModel.NavigationEvent) -> Unit {
    override fun invoke(event: PayoutAccountViewModel.NavigationEvent) {
        when (event) {
            is PayoutAccountViewModel.NavigationEvent.OpenCustomChromeTab -> {
                fragment.appCoordinator.openWebPage(
                    context = fragment.requireContext(),
                    webPageLink = event.url,
                    shouldShowToolbar = false,
                    showDefaultWebFallback = true,
                )

                // Finishing comes after the launch call, so the host activity does not remain
                // behind the opened page.
                if (event.finishAfterLaunch) fragment.requireActivity().finish()
            }
            is PayoutAccountViewModel.NavigationEvent.StartStripeFlow -> {
                // Launch failures go to LaunchErrorHandler, which prompts when no activity can
                // open the link and logs anything else.
                fragment.appCoordinator.openDeepLinkUri(
                    context = fragment.requireContext(),
                    uri = Uri.parse(event.url),
                    onActivityNotFoundException = LaunchErrorHandler(fragment),
                )
            }
        }
    }
}
