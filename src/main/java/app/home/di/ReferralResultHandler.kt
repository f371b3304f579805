/*
 * Writes an incoming listing to the referral view model's screenDataSource only while screenData
 * is still null, so later listings are not written.
 */
package app.home.di

import com.gardarel.listings.questionnaire.referral.LQReferralFragment
import app.listing.repository.LQState

class ReferralResultHandler(private val fragment: LQReferralFragment) : (LQState) -> Unit {
    override fun invoke(listing: LQState) {
        with(fragment.referralViewModel) {
            if (screenData.value == null) {
                screenDataSource.value = listing
            }
        }
    }
}
