/*
 * Forwards each navigation request unchanged to the fragment's questionnaire view model, which
 * decides how the form request is handled.
 */
package app.home.di

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.referral.LQReferralFragment

class ReferralNavHandler(private val fragment: LQReferralFragment) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
