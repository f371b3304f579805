/*
 * Ignores its Unit argument and advances the questionnaire by calling onNextClicked on the
 * fragment's view model.
 */
package app.home.di

import com.gardarel.listings.questionnaire.referral.LQReferralFragment

class ReferralSubmitHandler(private val fragment: LQReferralFragment) : (Unit) -> Unit {
    override fun invoke(ignored: Unit) {
        fragment.questionnaireViewModel.onNextClicked()
    }
}
