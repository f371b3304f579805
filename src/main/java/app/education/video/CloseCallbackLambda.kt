/*
 * Click handler that calls the fragment's onDismiss action, and does nothing when none was given.
 */
package app.education.video

import kotlin.jvm.internal.Lambda

internal class CloseCallbackLambda(
    private val `this$0`: ExitConfirmationDialogFragment,
) : Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        `this$0`.onDismiss?.invoke()
    }
}
