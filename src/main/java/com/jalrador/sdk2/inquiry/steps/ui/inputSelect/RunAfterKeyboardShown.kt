package com.jalrador.sdk2.inquiry.steps.ui.inputSelect

import com.jalrador.sdk2.inquiry.shared.ui.InputSelectLayoutHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * Invokes [callback] on the main thread once, either when the keyboard is detected as shown
 * or after a fixed timeout, whichever happens first. The first path to finish cancels the other.
 */
fun CoroutineScope.runAfterKeyboardShown(
    holder: InputSelectViewHolder,
    callback: () -> Unit
) {
    // Shared parent of both coroutines, so cancelling it after either finishes stops the other. A
    // supervisor job keeps a failure in one from cancelling its sibling.
    val job = SupervisorJob(coroutineContext[Job])
    launch(job) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val shown = Ref.BooleanRef()
            InputSelectLayoutHelper.setInsetsListener(
                listener = KeyboardShownInsetsListener(shown, continuation),
                view = holder.binding.root
            )
        }

        // The keyboard was detected as shown; run the callback on the main thread.
        withContext(Dispatchers.Main) {
            callback()
        }

        // Stops the pending timer so the callback is not run a second time.
        job.cancel()
    }

    launch(job) {
        // Fallback in case the insets listener never reports the keyboard: always run the
        // callback after a fixed delay.
        delay(1000)

        withContext(Dispatchers.Main) {
            callback()
        }

        // Stops the coroutine still waiting on insets.
        job.cancel()
    }
}
