/*
 * A Moshi adapter factory for types marked with the SerializeNull qualifier. It wraps the adapter
 * that Moshi would otherwise pick in a NullSerializingAdapter.
 */
package animation

import com.gardarel.utils.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

object SerializeNullFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        require(SerializeNull::class.java.isAnnotationPresent(JsonQualifier::class.java)) { "${SerializeNull::class.java} is not a JsonQualifier." }
        // When SerializeNull is absent, nextAnnotations gives null and the factory returns null,
        // so Moshi tries other factories.
        val delegateAnnotations: Set<Annotation> = Types.nextAnnotations(annotations, SerializeNull::class.java) ?: return null
        val delegate: JsonAdapter<Nothing> = moshi.nextAdapter(this, type, delegateAnnotations)
        return NullSerializingAdapter(delegate)
    }
}
