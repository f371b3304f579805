/*
 * Click handler that closes the exit confirmation dialog by dismissing its fragment.
 */
package app.education.video

import kotlin.jvm.internal.Lambda

internal class DismissDialogLambda(
    private val `this$0`: ExitConfirmationDialogFragment,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        `this$0`.dismiss()
    }
}
