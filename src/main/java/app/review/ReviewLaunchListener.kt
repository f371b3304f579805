/*
 * Handles the result of asking for review info: on success it launches the in-app review flow on
 * the stored activity and chains a ReviewRequestListener, which records the prompt as seen and
 * then calls onSuccess. On failure it passes the task's exception to onError.
 */
package app.review

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import androidx.activity.ComponentActivity

/**
 * After requesting the review info, we launch the in-app review flow and add a listener to it.
 */
class ReviewLaunchListener(
  private val reviewManager: ReviewManager,
  private val activity: ComponentActivity,
  private val reviewHelper: AppReviewPrompt,
  private val onSuccess: (() -> Unit)?,
  private val onError: ((Exception) -> Unit)?,
) : OnCompleteListener<ReviewInfo> {

  override fun onComplete(task: Task<ReviewInfo>) {
    val manager: ReviewManager = reviewManager
    val act: ComponentActivity = activity

    if (task.isSuccessful) {
      // task.result is only read inside the success branch, where the review info exists.
      val flow = manager.launchReviewFlow(act, task.result)
      flow.addOnCompleteListener(ReviewRequestListener(reviewHelper, onSuccess))
    } else task.exception?.let { onError?.invoke(it) }
  }
}
