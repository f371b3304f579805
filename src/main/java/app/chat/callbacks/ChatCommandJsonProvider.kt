/*
 * Serializes a "ConversationChannel" command identifier built from the dialog's chat id, access
 * token and email into JSON, building a new Moshi instance on each call.
 */
package app.chat.callbacks

import com.gardarel.chat.ChatCommandIdentifier
import com.gardarel.chat.dialog.ChatDialogViewModel
import com.squareup.moshi.Moshi

class ChatCommandJsonProvider(private val dialog: ChatDialogViewModel) : Function0<String> {
	override fun invoke(): String {
		// The access token must be non-null here, or the !! throws.
		return Moshi.Builder().build().adapter(ChatCommandIdentifier::class.java).toJson(
				ChatCommandIdentifier(
						"ConversationChannel",
						dialog.chatId,
						dialog.userPreferences.getAccessToken()!!,
						dialog.userPreferences.getEmail()
				)
		)
	}
}
