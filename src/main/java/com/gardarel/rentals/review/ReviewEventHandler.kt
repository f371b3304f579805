/*
 * Turns ReviewViewModel screen events into actions on the fragment. An event can close the screen
 * through a back press, report a submitted review to the rental details view model, or return the
 * updated review as the activity's result.
 */
package com.gardarel.rentals.review

import android.app.Activity
import android.content.Intent

import com.gardarel.js.R
import com.gardarel.rentals.rentalDetails.AlerterEvent

class ReviewEventHandler(val fragment: ElreTiaFragment) : Function1<ReviewViewModel.ScreenEvent, Unit> {
    override fun invoke(event: ReviewViewModel.ScreenEvent) {
        when (event) {
            ReviewViewModel.ScreenEvent.CloseScreen -> {
                fragment.requireActivity().onBackPressed()
            }

            is ReviewViewModel.ScreenEvent.NotifyReviewSubmissionToParent -> {
                // When existingReview is null, the only step taken is posting the bundle at the
                // end, with no message and no rating.
                val rentalDetailsVM = fragment.rentalDetailsViewModel
                val reviewDataBundle = event.reviewDataBundle
                val source = event.source
                reviewDataBundle.existingReview?.run {
                    // "Pending" shows a green check with the two-week notice. "Published" shows
                    // one of two messages depending on the source. Any other status shows no
                    // message but still applies the rating.
                    if (status == "Pending") {
                        rentalDetailsVM.dialogEvents.setValue(
                            AlerterEvent.AlerterMessage(
                                icon = R.drawable.ic_check_circle,
                                message = rentalDetailsVM.resources.getString(R.string.submitted_reviews_usually_goes_live_within_two_weeks),
                                iconColorRes = R.color.green_50_dynamic,
                            )
                        )
                    } else if (status == "Published") {
                        // Only the exact source "cancellation" gets the waving-hand farewell. Any
                        // other source, including null, gets the check and the "review submitted"
                        // message.
                        if (source == "cancellation") {
                            rentalDetailsVM.dialogEvents.setValue(
                                AlerterEvent.AlerterMessage(
                                    imageRes = R.drawable.ic_waving_hand,
                                    message = rentalDetailsVM.resources.getString(R.string.see_you_next_time),
                                )
                            )
                        } else {
                            rentalDetailsVM.dialogEvents.setValue(
                                AlerterEvent.AlerterMessage(
                                    icon = R.drawable.ic_check_circle,
                                    message = rentalDetailsVM.resources.getString(R.string.review_submitted),
                                    iconColorRes = R.color.green_50_dynamic,
                                )
                            )
                        }
                    }

                    // applyRating runs for every non-null existingReview, whatever its status.
                    rentalDetailsVM.applyRating(star)
                }
                // The bundle is posted after any message and rating, and it is posted even when
                // existingReview is null.
                rentalDetailsVM.reviewBundle.value = reviewDataBundle
            }

            is ReviewViewModel.ScreenEvent.SetResultAndCloseScreen -> {
                val resultIntent = Intent()
                // The updated review travels under the "review" extra, and the activity is then
                // finished with RESULT_OK.
                resultIntent.putExtra("review", event.updatedReview)
                fragment.activity?.setResult(Activity.RESULT_OK, resultIntent)
                fragment.requireActivity().finish()
            }
        }
    }
}
