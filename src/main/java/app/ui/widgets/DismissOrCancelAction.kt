/*
 * Back handler that calls the dismiss callback when the modal is not showing. When the modal is
 * showing without animation, it dismisses the dialog directly.
 */
package app.ui.widgets

import callbacks.DismissCallback

class DismissOrCancelAction(
    private val session: ModalState,
    private val callback: DismissCallback,
    private val animated: Boolean
) : () -> Boolean {

    override fun invoke(): Boolean {
        val immediate = animated.not()
        if (session.isShowing.not()) {
            callback.onDismiss()
        } else if (immediate) {
            session.dialog?.dismiss()
        }
        // It reports true in every branch, including a showing, animated modal where nothing else
        // happens.
        return true
    }
}
