/*
 * Packages a Compose DisposableEffect body that registers a LifecycleObserver on a Lifecycle and
 * returns a disposable result built from the same pair.
 */
package app.listings.preview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

private class LifecycleObserverEffect(
    private val owner: Lifecycle,
    private val observer: LifecycleObserver
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.addObserver(observer)
        // Compose calls dispose on this result when the effect leaves composition or its keys
        // change.
        return LifecycleObserverDisposable(owner, observer)
    }
}
