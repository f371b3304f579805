/*
 * Converts the should_delete JSON field to and from DeleteAccountViewModel.DeletionMetadataDetail
 * with Moshi. fromJson reads the object and uses a bitmask to record whether the field appeared.
 * From that it picks either the plain constructor or a reflectively found defaults constructor,
 * which it looks up on first need and caches in constructorRef. toJson always writes the single
 * field.
 */
package com.gardarel.profile.delete

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import reflection.ReflectionUtil

public class DeleteAccountViewModel_DeletionMetadataDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteAccountViewModel.DeletionMetadataDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("should_delete")


  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldDelete")

  /**
   * Volatile, so a constructor cached by one thread is seen by others; concurrent first calls may
   * each look it up before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<DeleteAccountViewModel.DeletionMetadataDetail>? = null

  override fun fromJson(reader: JsonReader): DeleteAccountViewModel.DeletionMetadataDetail {
    reader.beginObject()
    var shouldDelete: Boolean? = null
    // All bits set means every parameter still takes its default; reading should_delete clears bit
    // 0, giving 0xfffffffe.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { // unknown name
          reader.skipName()
          reader.skipValue()
        }
        0 -> { // should_delete
          shouldDelete = nullableBooleanAdapter.fromJson(reader)
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    val result: DeleteAccountViewModel.DeletionMetadataDetail
    // Example: {"should_delete": null} clears bit 0 and builds directly with null, while {} leaves
    // the mask at -1, so the defaults constructor applies the declared default instead.
    if (mask0 == 0xfffffffe.toInt()) {
      result = DeleteAccountViewModel.DeletionMetadataDetail(shouldDelete)
    } else {
      // Goes through the synthetic defaults constructor when the field was absent
      val constructor = constructorRef
          ?: DeleteAccountViewModel.DeletionMetadataDetail::class.java.getDeclaredConstructor(
              Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType,
              ReflectionUtil.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
      result = constructor.newInstance(shouldDelete, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: DeleteAccountViewModel.DeletionMetadataDetail?) {
    // A null value is rejected here rather than written as JSON null.
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("should_delete")
    nullableBooleanAdapter.toJson(writer, value.shouldDelete)
    writer.endObject()
  }

  override fun toString(): String {
    return StringTable.build(67, "GeneratedJsonAdapter(DeleteAccountViewModel.DeletionMetadataDetail)")
  }
}
