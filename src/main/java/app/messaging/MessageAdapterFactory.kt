package app.messaging

import com.tinder.scarlet.MessageAdapter
import com.tinder.scarlet.utils.getRawType
import java.lang.reflect.Type

internal class MessageAdapterFactory : MessageAdapter.Factory {
    override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> {
        // Only String and ByteArray get adapters; any other type, including one getRawType cannot
        // resolve, throws.
        return when (type.getRawType()) {
            String::class.java -> TextMessageAdapter()
            ByteArray::class.java -> BytesMessageAdapter()
            else -> {
                throw IllegalArgumentException("Type is not supported by this MessageAdapterFactory: $type")
            }
        }
    }
}
