package app.messaging

import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter

class BytesMessageAdapter : MessageAdapter<ByteArray> {
    override fun toMessage(data: ByteArray): Message {
        return Message.Bytes(data)
    }

    /**
     * Only Message.Bytes messages decode to bytes; any other message kind throws.
     */
    override fun fromMessage(message: Message): ByteArray {
        if (message is Message.Bytes) {
            return message.value
        }
        throw IllegalArgumentException("This Message Adapter only supports bytes Messages")
    }
}
