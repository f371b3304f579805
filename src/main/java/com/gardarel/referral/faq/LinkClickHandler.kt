/*
 * Turns a tap at a text offset into screen actions: the "termsOfService" and
 * "referralProgOverview" tags are checked separately, so one tap can run both actions.
 */
package com.gardarel.referral.faq

class LinkClickHandler(
    private val resources: s3.b_2,
    private val screenState: ReferralFAQViewModel.ScreenState,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        resources.b(offset, offset, "termsOfService").firstOrNull()?.let {
            screenState.neighborTermsOfServiceAction.invoke()
        }
        resources.b(offset, offset, "referralProgOverview").firstOrNull()?.let {
            screenState.referralOverviewAndRulesAction.invoke()
        }
    }
}
