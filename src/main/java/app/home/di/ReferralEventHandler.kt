/*
 * Routes HomeAction events for the referral fragment. Refresh opens the terms page, Retry opens
 * host onboarding, and other actions do nothing. Both calls are skipped when analytics is null.
 */
package app.home.di

import com.gardarel.listings.questionnaire.referral.LQReferralFragment

class ReferralEventHandler(private val fragment: LQReferralFragment) : (HomeAction) -> Unit {
    override fun invoke(event: HomeAction) {
        when (event) {
            HomeAction.Refresh.instance -> {
                fragment.analytics?.openTermsPage(fragment.requireActivity(), false)
            }
            HomeAction.Retry.instance -> {
                fragment.analytics?.openHostOnboarding(fragment.requireActivity())
            }
            else -> Unit
        }
    }
}
