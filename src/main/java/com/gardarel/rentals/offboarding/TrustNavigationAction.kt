/*
 * Builds the /trust address from the URL helper's base URL and asks the screen, through
 * viewEffects, to open it in a custom Chrome tab.
 */
package com.gardarel.rentals.offboarding

import kotlin.Unit
import kotlin.jvm.functions.Function0

class TrustNavigationAction(
    val offboardingViewModel: OffboardingViewModel
) : Function0<Unit> {

    override fun invoke() {
        val urlHelper = offboardingViewModel.urlHelper
        val uri = urlHelper.buildUrl("/trust", urlHelper.baseUrl)
        offboardingViewModel.viewEffects.value = OffboardingViewModel.ScreenEffect.OpenCustomChromeTab(uri)
    }
}
