/*
 * Returns the tag stored in dialogStrings under "chat_dialog", looked up again on each call.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.ChatDialogViewModel

class ChatDialogTagProvider(private val dialog: ChatDialogViewModel) : Function0<Any> {
	override fun invoke(): Any {
		return dialog.dialogStrings.getTag("chat_dialog")
	}
}
