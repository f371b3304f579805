/*
 * Callback object that, when invoked, launches a coroutine in the given scope that calls
 * scroller.f with the stored index and 0f.
 */
package app.listings.preview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchScrollAction(
    private val scope: CoroutineScope,
    private val scroller: ya.i_2,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // invoke returns without waiting for f to finish, and each call launches a separate
        // coroutine.
        scope.launch { scroller.f(index, 0f) }
    }
}
