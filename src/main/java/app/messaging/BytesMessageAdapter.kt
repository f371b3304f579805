package app.messaging

import pz.d_2
import pz.e_2

class BytesMessageAdapter : e_2<ByteArray> {
    override fun a(data: ByteArray): d_2 {
        return d_2.a_2(data)
    }

    /**
     * Only d_2.a_2 messages decode to bytes; any other message kind throws.
     */
    override fun b(message: d_2): ByteArray {
        if (message is d_2.a_2) {
            return message.a
        }
        throw IllegalArgumentException("This Message Adapter only supports bytes Messages")
    }
}
