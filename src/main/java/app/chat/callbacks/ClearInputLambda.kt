/*
 * Forwards each text change to the view model, discarding the text itself.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel

class ClearInputLambda(private val dialog: ChatDialogViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        dialog.handleInputChange()
    }
}
