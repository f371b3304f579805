/*
 * Turns review navigation events into screen changes using the context and navigator. NavigateBack
 * starts AllAvailableReviewPromptActivity, LaunchReservationDetailScreen opens reviews for its
 * reservation id, and any other event is ignored.
 */
package app.rental.ui

import android.content.Context
import android.content.Intent
import app.analytics.Logger
import app.navigation4.Navigator
import app.rental.ui.ReviewPromptsViewModel.ReviewsNavigationEvent
import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity

internal class PromptEventHandler(private val navigator: Navigator, private val context: Context, private val reviewSource: Logger) {
    operator fun invoke(event: ReviewsNavigationEvent) {
        when {
            // Matched by equality, not by a type check.
            event == ReviewsNavigationEvent.NavigateBack -> {
                context.startActivity(Intent(context, AllAvailableReviewPromptActivity::class.java))
            }

            else -> {
                if (event is ReviewsNavigationEvent.LaunchReservationDetailScreen) {
                    navigator.openReviews(context, event.reservationId)
                }
            }
        }
    }
}
