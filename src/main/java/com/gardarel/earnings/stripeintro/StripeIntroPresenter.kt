/*
 * Turns the two screen clicks into one-shot LiveEvent emissions: the privacy link emits a URL from
 * the helper for a custom tab, and the start button emits the injected redirect URL.
 */
package com.gardarel.earnings.stripeintro

import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import com.gardarel.neighborutils.NeighborURLHelper

class StripeIntroPresenter(
    private val neighborURLHelper: NeighborURLHelper,
    private val stripeRedirectUrl: String
): ViewModel() {
    val openCustomChromeTab = LiveEvent<String>()
    val startStripeFlow = LiveEvent<String>()

    fun onStripePrivacyPolicyClicked() {
        openCustomChromeTab.value = neighborURLHelper.getStripePrivacyPolicyUrl()
    }

    fun onLetsGoClicked() {
        startStripeFlow.value = stripeRedirectUrl
    }
}
