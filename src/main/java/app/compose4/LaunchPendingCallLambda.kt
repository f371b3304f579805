/*
 * A no-argument callback that, when invoked, launches PendingCallCoroutine with the stored pager
 * state and index on the stored scope through CoroutineLauncher.
 */
package app.compose4

import app.ui.layout.PagerState
import builders.CoroutineLauncher
import coroutines.CoroutineScope

class LaunchPendingCallLambda(
    private val scope: CoroutineScope,
    private val listState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        CoroutineLauncher.launch(scope) { PendingCallCoroutine(listState, index) }
    }
}
