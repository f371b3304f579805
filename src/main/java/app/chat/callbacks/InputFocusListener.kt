package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.js.R

/**
 * Shows the selected overlay on inputOverlay while the input has focus, and the plain overlay once
 * focus leaves.
 */
class InputFocusListener(val fragment: ChatDialogFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        var closeIcon: Int
        // The selected overlay is the default and is replaced only when focus is lost.
        closeIcon = R.drawable.msg_input_selected_overlay
        if (!hasFocus) {
            closeIcon = R.drawable.msg_input_overlay
        }
        fragment.binding.inputOverlay.setImageResource(closeIcon)
    }
}
