package app.chat.callbacks

import android.view.inputmethod.InputMethodManager
import app.banner.AlertKt
import com.gardarel.chat.dialog.ChatDialogFragment

class KeyboardVisibilityAction(val fragment: ChatDialogFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            val input = fragment.binding.input
            AlertKt.showKeyboard(input)
        } else {
            // imm may be null, and then hiding is skipped. The composeHeader token only identifies
            // the window whose keyboard is hidden.
            val imm = v4.a_2.b_2.b(fragment.requireContext(), InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(fragment.binding.composeHeader.windowToken, 0)
        }
    }
}
