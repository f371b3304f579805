/*
 * Turns a tapped host resource tip into a LaunchCustomChromeTab navigation event carrying its URL;
 * a tip with a null URL does nothing.
 */
package app.host.onboarding

import com.gardarel.repositories.network.user.HostResourceAndTip

import app.host.onboarding.HostOnboardingViewModel.NavigationEvent

class HostTipClickHandler(private val viewModel: HostOnboardingViewModel) : (HostResourceAndTip) -> Unit {
    override fun invoke(tip: HostResourceAndTip) {
        tip.url?.let { url: String ->
            this.viewModel.navigationEvents.l(NavigationEvent.LaunchCustomChromeTab(url))
        }
    }
}
