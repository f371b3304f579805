package app.messaging

import c00.b_2
import pz.e_2
import java.lang.reflect.Type

internal class MessageAdapterFactory : e_2.a_2 {
    override fun a(type: Type?, annotations: Array<out Annotation>): e_2<*> {
        // Only String and ByteArray get adapters; any other type, including one b_2.f cannot
        // resolve, throws.
        return when (b_2.f(type)) {
            String::class.java -> TextMessageAdapter()
            ByteArray::class.java -> BytesMessageAdapter()
            else -> {
                throw IllegalArgumentException("Type is not supported by this MessageAdapterFactory: $type")
            }
        }
    }
}
