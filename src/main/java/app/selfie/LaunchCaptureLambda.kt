/*
 * Completion callback for hiding the circle mask: launches SaveFileSuspendLambda on the main
 * dispatcher in the lifecycle scope, which cancels it when that lifecycle is destroyed.
 */
package app.selfie

import androidx.lifecycle.LifecycleCoroutineScope
import app.selfie.HomepageViewModel.ListingsViewModel.CaptureFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchCaptureLambda(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val owner: SelfieScreenRunner,
    private val mode: CaptureFlow.CaptureMode
) : () -> Unit {
    override fun invoke() {
        lifecycleScope.launch(Dispatchers.Main) { SaveFileSuspendLambda(owner, mode) }
    }
}
