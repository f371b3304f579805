package app.messaging

import pz.d_2
import pz.e_2

internal class TextMessageAdapter : e_2<String> {
    override fun a(data: String): d_2 {
        return d_2.b_2(data)
    }

    /**
     * Only d_2.b_2 messages decode to text; any other message kind throws.
     */
    override fun b(message: d_2): String {
        if (message is d_2.b_2) {
            return message.a
        }
        throw IllegalArgumentException("This Message Adapter only supports text Messages")
    }
}
