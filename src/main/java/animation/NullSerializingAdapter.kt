/*
 * Wraps a Moshi adapter so a null value is written as JSON null even when the writer skips nulls;
 * reads and non-null writes pass straight through.
 */
package animation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Enables us to force serialize null values on an adapter.
 */
class NullSerializingAdapter<T>(private val delegate: JsonAdapter<T>) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        return delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            val serializeNulls = writer.serializeNulls
            writer.serializeNulls = true
            try {
                delegate.toJson(writer, value)
            } finally {
                // Restored in finally so the caller's null setting survives even if the delegate
                // throws.
                writer.serializeNulls = serializeNulls
            }
        } else {
            delegate.toJson(writer, value)
        }
    }

    override fun toString() = "$delegate.serializeNulls()"
}
