/*
 * Handles the result of the review activity. On RESULT_OK with a Review extra, it shows a banner
 * through dialogEvent and launches an update of the review messages in viewModelScope. The banner
 * text depends on whether the review status is Pending. A non-OK result, missing intent data or a
 * missing review extra does nothing.
 */
package app.chat.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.banner.BannerState
import app.banner.NeighborBannerData
import com.gardarel.chat.dialog.ChatDialogEvent
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.UpdateReviewMessagesLambda
import com.gardarel.js.R
import com.gardarel.models.Review
import kotlinx.coroutines.launch

class ReviewResultCallback(
    private val fragment: ChatDialogFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        // Check if the review was added
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            if (data != null) {
                // getParcelableExtra returns null when the "review" key is absent, which ends
                // handling silently.
                val review = data.getParcelableExtra<Review>("review")
                if (review != null) {
                    val viewModel = this.fragment.viewModel
                    // Example: status "Pending" picks the two-weeks notice string; any other
                    // status, including null, picks the review submitted string.
                    val isUnderReview = review.status == "Pending"
                    val message = if (isUnderReview) {
                        viewModel.resources.getString(R.string.submitted_reviews_usually_goes_live_within_two_weeks)
                    } else {
                        viewModel.resources.getString(R.string.review_submitted)
                    }
                    val dialogAction = ChatDialogEvent.ShowNeighborBanner(
                        NeighborBannerData(
                            body = message,
                            graphics = BannerState.BannerIconState()
                        )
                    )
                    // The banner is posted before the message update starts; the update runs
                    // asynchronously and does not block this callback.
                    viewModel.dialogEvent.value = dialogAction

                    // Update the message
                    viewModel.viewModelScope.launch { UpdateReviewMessagesLambda(viewModel, review).update() }
                }
            }
        }
    }
}
