/*
 * Shows the qualified-reservation section's info by passing its title and body string resources to
 * the screen state.
 */
package app.referral.ui

import com.gardarel.js.R

class QualifiedReservationInfoAction(private val viewModel: ReferralScreenState) : (() -> Unit) {
    override fun invoke() {
        viewModel.showSectionInfo(
            R.string.rv3_qualified_reservation_section_info_title,
            R.string.rv3_qualified_reservation_section_info_body
        )
    }
}
