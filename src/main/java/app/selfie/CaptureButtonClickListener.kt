/*
 * Handles a capture-button press: disables the button, then runs SaveFileSuspendLambda on the main
 * dispatcher, at once if the overlay mask is already hidden, otherwise from the mask's
 * hide-completion callback.
 */
package app.selfie

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.binding.SelfieBinding
import app.selfie.HomepageViewModel.ListingsViewModel.CaptureFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CaptureButtonClickListener(
    private val binding: SelfieBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val owner: SelfieScreenRunner,
    private val mode: CaptureFlow.CaptureMode
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Disabled first so further taps cannot start another capture; nothing in this listener
        // turns it back on.
        binding.captureButton.isEnabled = false
        with(binding.selfieOverlay) {
            // The circle mask is hidden first, the capture starts once that is done.
            if (!isMaskHidden()) {
                this.binding.circleMask.hide(onComplete = LaunchCaptureLambda(lifecycleScope, owner, mode))
            } else {
                lifecycleScope.launch(Dispatchers.Main) { SaveFileSuspendLambda(owner, mode) }
            }
        }
    }
}
