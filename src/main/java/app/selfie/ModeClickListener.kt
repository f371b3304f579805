/*
 * Handles a mode click: if the overlay mask shows, it is hidden with ModeCallback(mode) as
 * completion; otherwise mode must be Ready, or the cast throws, and onCapture runs.
 */
package app.selfie

import android.view.View
import app.binding.SelfieBinding
import app.selfie.HomepageViewModel.ListingsViewModel.CaptureFlow

internal class ModeClickListener(
    private val binding: SelfieBinding,
    private val mode: CaptureFlow.CaptureMode
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(binding.selfieOverlay) {
            when {
                !isMaskHidden() -> this.binding.circleMask.hide(onComplete = SelfieScreenRunner.ModeCallback(mode))
                else -> (mode as CaptureFlow.CaptureMode.Ready).onCapture()
            }
        }
    }
}
