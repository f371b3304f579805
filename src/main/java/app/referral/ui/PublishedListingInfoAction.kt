/*
 * Shows the published-listing section's info by passing its title and body string resources to the
 * screen state.
 */
package app.referral.ui

import com.gardarel.js.R

class PublishedListingInfoAction(private val viewModel: ReferralScreenState) : (() -> Unit) {
    override fun invoke() {
        viewModel.showSectionInfo(
            R.string.rv3_published_listing_section_info_title,
            R.string.rv3_published_listing_section_info_body
        )
    }
}
