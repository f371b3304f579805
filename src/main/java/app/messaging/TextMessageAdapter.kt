package app.messaging

import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter

internal class TextMessageAdapter : MessageAdapter<String> {
    override fun toMessage(data: String): Message {
        return Message.Text(data)
    }

    /**
     * Only Message.Text messages decode to text; any other message kind throws.
     */
    override fun fromMessage(message: Message): String {
        if (message is Message.Text) {
            return message.value
        }
        throw IllegalArgumentException("This Message Adapter only supports text Messages")
    }
}
