package app.review

import com.google.android.play.core.review.ReviewManagerFactory
import androidx.activity.ComponentActivity

/**
 * Written only once a launched review flow completes. clearSession also removes it, so the prompt
 * can appear again.
 */
internal const val HAS_SEEN_APP_REVIEW_PROMPT_KEY = "hasSeenAppReviewPrompt"

/**
 * A class that will define how to request an App Review.
 * It is called with the Activity that shows the review.
 */
class AppReviewPrompt(
  val preferences: UserPreferences,
) {

  /**
   * Construct a review manager using
   * [ReviewManagerFactory.create]. This comprises of
   * 1. Request a review flow
   * 2. Launch the review flow
   *
   * Does nothing once the prompt has been seen.
   */
  fun requestReview(
    activity: ComponentActivity,
    onError: ((Exception) -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
  ) {
    // The manager is built on the application context when there is one. The activity is passed on
    // only to launch the flow.
    val activityAppReply = activity.applicationContext ?: activity
    val manager = ReviewManagerFactory.create(activityAppReply)
    val hasLaunchedBefore = preferences.getBoolean(HAS_SEEN_APP_REVIEW_PROMPT_KEY, false)

    // Once the prompt has been seen, neither onSuccess nor onError is ever called.
    if (hasLaunchedBefore) return

    val request = manager.requestReviewFlow()
    // Triggers the Context to launch into the app review dialogue.
    request.addOnCompleteListener(ReviewLaunchListener(manager, activity, this, onSuccess, onError))
  }
}
