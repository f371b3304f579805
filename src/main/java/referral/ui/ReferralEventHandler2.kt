/*
 * Handles view-model events by opening a Chrome tab at the event's URL for LaunchChromeTab. Every
 * other event type is ignored.
 */
package referral.ui

import android.content.Context
import app.navigation4.Navigator
import app.referral3.HowItWorksViewModel

class ReferralEventHandler2(
    private val coordinator: Navigator,
    private val context: Context,
) : (HowItWorksViewModel.ViewModelEvent) -> Unit {
    override fun invoke(event: HowItWorksViewModel.ViewModelEvent) {
        if (event is HowItWorksViewModel.ViewModelEvent.LaunchChromeTab) {
            coordinator.openChromeTab(context, event.url)
        }
    }
}
