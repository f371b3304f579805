/*
 * Makes a view hand its lifecycle to a ParentLifecycleAttachListener, which looks up a parent
 * lifecycle through LifecycleFinder, then signals completion.
 */
package app.models

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import state.LifecycleFinder
import state.ParentLifecycleAttachListener
import zu.ViewAttachAction

class LifecycleAttachListener : ViewAttachAction {

    override fun attach(view: View, attached: () -> Unit) {
        with(view) {
            // Passed as a reference, not called, so the lookup runs inside the listener.
            val searchLifecycle = LifecycleFinder::findParentLifecycle
            // One listener serves both as the view's lifecycle owner and as its attach listener
            val listener = ParentLifecycleAttachListener(
                searchLifecycle
            )

            ViewTreeLifecycleOwner.set(
                this,
                listener
            )

            addOnAttachStateChangeListener(
                listener
            )
        }
        // Runs synchronously after both registrations are in place.
        attached()
    }
}
