package app.chat.callbacks

import android.view.inputmethod.InputMethodManager
import app.banner.showKeyboard
import androidx.core.content.ContextCompat
import com.gardarel.chat.dialog.ChatDialogFragment

class KeyboardVisibilityAction(val fragment: ChatDialogFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            val input = fragment.binding.input
            input.showKeyboard()
        } else {
            // imm may be null, and then hiding is skipped. The sticky header token only identifies
            // the window whose keyboard is hidden.
            val imm = ContextCompat.getSystemService(fragment.requireContext(), InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(fragment.binding.stickyHeaderComposeView.windowToken, 0)
        }
    }
}
