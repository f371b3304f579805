/*
 * Sets uiEvents to a LaunchCustomChromeTab action carrying the Stripe action's url, so that page
 * can open in a custom tab.
 */
package earnings

import com.gardarel.repositories.network.earnings.StripeUpdateAction

class StripeUpdateLambda(
    val owner: EarningsScreenState,
    val action: StripeUpdateAction,
) : Function0<Unit> {
    override fun invoke() {
        owner.uiEvents.value =
            EarningsViewModel.UiAction.LaunchCustomChromeTab(action.url)
    }
}
