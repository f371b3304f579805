package app.review

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * A listener for the launched review flow. Saves that the prompt has been seen once it's done.
 */
class ReviewRequestListener(
  private val reviewHelper: AppReviewPrompt,
  private val onDone: (() -> Unit)?,
) : OnCompleteListener<Void> {
  // Regardless of an error, we should just be treating this as a "has seen" when completed.
  override fun onComplete(task: Task<Void>) {
    // This is saved before onDone runs, so the callback already sees the prompt as seen and any
    // later requestReview returns early.
    reviewHelper.preferences.saveBoolean(HAS_SEEN_APP_REVIEW_PROMPT_KEY, true)
    onDone?.invoke()
  }
}
