/*
 * Converts a PassportNfcNfcNotSupportedPage to and from a JSON object using Moshi. The object has
 * the same two fields as the module-missing page but its own ComponentNameMapping type. Per-field
 * delegate adapters are resolved once in the constructor and reused for every read and write.
 * Unknown keys are skipped, componentNameMapping may be absent or null, and uiStep is required.
 */
package com.jalrador.sdk2.inquiry.internal.network

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiutil.Util

class NextStep_GovernmentId_Pages_PassportNfcNfcNotSupportedPageJsonAdapter(moshi: Moshi) :
  JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcNfcNotSupportedPage>() {

  /**
   * selectName maps uiStep to 0, componentNameMapping to 1 and anything else to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uiStep", "componentNameMapping")

  private val uiAdapter: JsonAdapter<NextStep.Ui> = moshi.adapter(NextStep.Ui::class.java, emptySet(), "uiStep")

  private val nullableComponentNameMappingAdapter:
    JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcNfcNotSupportedPage.ComponentNameMapping?> =
      moshi.adapter(
              NextStep.GovernmentId.Pages.PassportNfcNfcNotSupportedPage.ComponentNameMapping::class.java,
              emptySet(),
              "componentNameMapping",
          )

  override fun fromJson(reader: JsonReader): NextStep.GovernmentId.Pages.PassportNfcNfcNotSupportedPage {
    var uiStep: NextStep.Ui? = null
    var componentNameMapping:
      NextStep.GovernmentId.Pages.PassportNfcNfcNotSupportedPage.ComponentNameMapping? =
      null

    reader.beginObject()
    while (reader.hasNext()) {
      // Each match assigns its field directly, so a duplicate key replaces the value read earlier.
      when (reader.selectName(options)) {
        0 ->
          uiStep = uiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uiStep", "uiStep", reader)
        // Both a JSON null and an absent key leave componentNameMapping null.
        1 -> componentNameMapping = nullableComponentNameMappingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.GovernmentId.Pages.PassportNfcNfcNotSupportedPage(
      uiStep = uiStep ?: throw Util.missingProperty("uiStep", "uiStep", reader),
      componentNameMapping = componentNameMapping,
    )
  }

  override fun toJson(writer: JsonWriter,
      value: NextStep.GovernmentId.Pages.PassportNfcNfcNotSupportedPage?) {
    // Writing null throws. The message directs callers to nullSafe(), which deals with null values
    // itself.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The output always holds both keys in fixed order, uiStep then componentNameMapping, whatever
    // order was read.
    writer.beginObject()
    writer.name("uiStep")
    uiAdapter.toJson(writer, value.uiStep)
    writer.name("componentNameMapping")
    nullableComponentNameMappingAdapter.toJson(writer, value.componentNameMapping)
    writer.endObject()
  }

  /**
   * The capacity of 80 is the exact length: 21 for the prefix, 58 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String =
    buildString(80) { append("GeneratedJsonAdapter(").append("NextStep.GovernmentId.Pages.PassportNfcNfcNotSupportedPage").append(')') }
}
