/*
 * When called with true, navigates home through the app coordinator, selects the
 * unpublished-listings filter on the tab coordinator, and then finishes the activity; false does
 * nothing.
 */
package app.dialog

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import app.navigation4.TabState

class ExitAndNavigateAction(private val activity: ListingQuestionnaireActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.run {
                appCoordinator.navigateToHome(activity)
                tabCoordinator.selectListingFilter(TabState.TabFilter.ListingFilter.UnpublishedListingsFilter)
                finish()
            }
        }
    }
}
