package chatui

import android.text.Editable
import android.text.TextWatcher
import com.gardarel.chat.dialog.ChatDialogFragment

/** Hands each change of the chat's input to the view model, which keeps the text and sends the typing event. */
class InputTextWatcher(private val fragment: ChatDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.handleInputChange(s?.toString().orEmpty())
    }
}
