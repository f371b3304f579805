/*
 * Click listener that runs a capture coroutine on the main dispatcher and stores its job on the
 * owner, so taps while that job is active are ignored.
 */
package app.governmentid

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenderClickListener(
  val owner: ListingFormatter,
  val rendering: StepWorkflow.Screen.Props,
  val lifecycleScope: LifecycleCoroutineScope,
) : View.OnClickListener {
  override fun onClick(view: View) = owner.run {
    // A capture that is still running blocks a second one.
    if (currentCaptureJob?.isActive != true) {
      onClick(rendering, rendering.captureButtonState)
      rendering.buttonClick()
      // Storing the job here is what lets the active check above reject later taps until this
      // capture ends.
      currentCaptureJob = lifecycleScope.launch(Dispatchers.Main) {
        runCapture(rendering, this)
      }
    }
  }
}
