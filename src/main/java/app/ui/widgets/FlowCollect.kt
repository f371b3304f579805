/*
 * Runs two input collectors side by side in one coroutine scope, both bound to the same screen
 * state. One feeds an ActionCollector. The other drives a drag gesture loop with start, end,
 * cancel and delta callbacks.
 */
package app.ui.widgets

import gestures.DragGestureLoop
import gestures.collect
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import pointer.InputScope

suspend fun InputScope.collectAndDispatch(state: ScreenState) {
    coroutineScope {
        // UNDISPATCHED runs each launch at once on the calling thread up to its first suspension,
        // and coroutineScope returns only after both children finish.
        launch(start = CoroutineStart.UNDISPATCHED) {
            collect(
                collector = ActionCollector(
                    state = state,
                    continuation = null,
                )
            )
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            collect(
                collector = DragGestureLoop(
                    DragStartCallback(state),
                    DragEndCallback(state),
                    DragCancelCallback(state),
                    DragDeltaCallback(state),
                    null,
                )
            )
        }
    }
}
