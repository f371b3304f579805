/*
 * Asks featureFlags to show a review prompt, with one callback for failure and one for success.
 */
package app.ui.bridge

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.gardarel.android.ui.debug.DebugActivity
import kotlinx.coroutines.launch

internal fun DebugActivity.requestReviewPrompt() {
  featureFlags.requestReview(
    this,
    { logger.logError(it.message ?: "Could not prompt for review") },
    { lifecycleScope.launch { Toast.makeText(this@requestReviewPrompt, "Thank you for the review", Toast.LENGTH_LONG).show() } }
  )
}
