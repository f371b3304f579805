/*
 * Turns a host view's onChange calls into Unit emissions on a producer scope for as long as the
 * view stays attached. run swaps in a throttling callback, then watches attachment: an unattached
 * view gets a listener that waits for attach before watching for detach, while an attached view is
 * watched for detach at once. Detaching closes the scope, and run suspends in awaitClose until
 * then. On close, it restores the previous onChange and removes its listeners, so it must run
 * inside a producer such as callbackFlow.
 */
package app.callbacks

import android.view.View
import app.callbacks.AttachableHost.AttachableView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

object WaitForAttach {
    // Forwards the view's change signals into the scope; the scope is closed once the view detaches.
    suspend fun run(scope: ProducerScope<Unit>, host: AttachableView) {
        // The flag is shared by reference, so a reset made inside the launched coroutine is seen
        // by later onChange calls.
        val resumed = Ref.BooleanRef()
        val resumeOnce = ResumeOnce(scope, resumed)
        // Saved so the cleanup in awaitClose can put the earlier callback back.
        val previousOnChange = host.onChange
        host.onChange = resumeOnce
        // Set only when an attach listener is registered, so cleanup removes it only in that case.
        var listener: View.OnAttachStateChangeListener? = null
        val detachListener = DetachStateListener(host, scope)

        if (!host.isAttachedToWindow) {
            host.addOnAttachStateChangeListener(
                AttachStateListener(host, host, scope, detachListener).also { listener = it }
            )
        } else if (!host.isAttachedToWindow) {
            scope.close()
        } else {
            host.addOnAttachStateChangeListener(detachListener)
        }

        // Runs on any close, whether caused by detach or by the collector cancelling.
        scope.awaitClose {
            host.onChange = previousOnChange
            listener?.let { host.removeOnAttachStateChangeListener(it) }
            host.removeOnAttachStateChangeListener(detachListener)
        }
    }

    // Keeps at most one pending emission at a time.
    fun ResumeOnce(scope: ProducerScope<Unit>, resumed: Ref.BooleanRef): () -> Unit {
        return {
            // The flag is set as soon as the send is launched and cleared only after the send
            // returns. For example, three onChange calls made before the collector receives
            // produce a single Unit.
            if (!resumed.element) {
                scope.launch {
                    scope.send(Unit)
                    resumed.element = false
                }
                resumed.element = true
            }
        }
    }

    fun AttachStateListener(
        attached: View,
        host: AttachableView,
        scope: ProducerScope<Unit>,
        detachListener: View.OnAttachStateChangeListener = DetachStateListener(host, scope)
    ): View.OnAttachStateChangeListener {
        return object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Removing itself first means a later re-attach cannot add the detach listener a
                // second time.
                attached.removeOnAttachStateChangeListener(this)

                if (!host.isAttachedToWindow) {
                    scope.close()
                } else {
                    host.addOnAttachStateChangeListener(detachListener)
                }
            }

            override fun onViewDetachedFromWindow(view: View) {}
        }
    }

    fun DetachStateListener(
        host: AttachableView,
        scope: ProducerScope<Unit>
    ): View.OnAttachStateChangeListener {
        return object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(view: View) {
                // Unregistering before closing means the scope is closed once per detach.
                host.removeOnAttachStateChangeListener(this)
                scope.close()
            }
        }
    }
}
