/*
 * Resumes a suspended coroutine the first time window insets show the keyboard taking bottom
 * space; the shared flag stops later inset events from resuming it again.
 */
package com.jalrador.sdk2.inquiry.steps.ui.inputSelect

import androidx.core.view.WindowInsetsCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

/**
 * Used by [runAfterKeyboardShown] to resume the coroutine when the keyboard is shown.
 */
class KeyboardShownInsetsListener(
    private val shown: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Unit>
) : (WindowInsetsCompat) -> Unit {
    override fun invoke(insets: WindowInsetsCompat) {
        if (!shown.element) {
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // A zero bottom IME inset means no keyboard, so such events are ignored.
            if (imeInsets.bottom > 0) {
                // Set before resuming, so a repeat event skips the resume.
                shown.element = true
                continuation.resume(Unit)
            }
        }
    }
}
