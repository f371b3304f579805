/*
 * Builds the rows of the profile verification screen from the current user and publishes them on
 * the view model's hostProfileRows. The list always holds three rows in the same order: cover
 * image, page title, host profile.
 */
package questionnaire.verification

import com.gardarel.listings.questionnaire.verification.VerificationViewModel
import com.gardarel.listings.questionnaire.verification.VerificationRow
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.verification.VerificationRow.CoverImageRow
import com.gardarel.listings.questionnaire.verification.VerificationRow.HostProfileRow
import com.gardarel.listings.questionnaire.verification.VerificationRow.PageTitleRow

class ScreenItemsLoader(private val viewModel: VerificationViewModel) {

    fun load() {
        // With no user loaded, load returns before building any rows and hostProfileRows keeps its
        // previous value.
        val user = viewModel.userLiveData.value ?: return

        val rowsLiveData = viewModel.hostProfileRows

        val rows = mutableListOf<VerificationRow>().apply {
            add(CoverImageRow())

            // The verified title needs both ID and phone verified. hasConfirmedAt does not
            // affect which title is shown.
            val pageTitleRowsMap: PageTitleRow = if (user.isIdVerified && user.isPhoneVerified) {
                PageTitleRow(R.string.lq_profile_verification_title_verified, R.string.lq_profile_verification_desc_verified)
            } else {
                PageTitleRow(R.string.lq_profile_verification_title, R.string.lq_profile_verification_desc)
            }

            add(pageTitleRowsMap)

            // The profile row gets the initials, the formatted name, the photo URL (null when
            // there is no profile photo) and the three verification flags.
            add(
                HostProfileRow(
                    user.initials,
                    user.formatName(true),
                    user.profilePhoto?.displayUrl,
                    user.hasConfirmedAt,
                    user.isPhoneVerified,
                    user.isIdVerified
                )
            )
        }

        // The whole list is replaced in one assignment, so observers see all three rows together.
        rowsLiveData.value = rows
    }

}
