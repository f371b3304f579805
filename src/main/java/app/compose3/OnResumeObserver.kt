/*
 * Lifecycle observer that runs the effect on each ON_RESUME event and ignores every other event,
 * so it repeats on every resume.
 */
package app.compose3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OnResumeObserver(
    val effect: () -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            effect.invoke()
        }
    }
}
