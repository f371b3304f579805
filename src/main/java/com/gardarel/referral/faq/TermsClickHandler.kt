/*
 * Handles a tap at a text offset. The terms action runs only if the "termsOfService" lookup at
 * that offset gives a first element.
 */
package com.gardarel.referral.faq

class TermsClickHandler(
    private val resources: s3.b_2,
    private val screenState: ReferralFAQViewModel.ScreenState,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        resources.b(offset, offset, "termsOfService")
            .firstOrNull()?.let {
                screenState.neighborTermsOfServiceAction.invoke()
            }
    }
}
