/*
 * Converts a PassportNfcStartPage to and from a JSON object with the keys "uiStep" and
 * "componentNameMapping". Each value is handled by an adapter that is fetched from the Moshi
 * instance once, at construction. Reading accepts the keys in any order and stores them in local
 * variables, then builds the page after endObject, which is where the required uiStep is checked.
 * Writing emits the two keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class NextStep_GovernmentId_Pages_PassportNfcStartPageJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcStartPage>() {
  /**
   * selectName returns a key's position in this list: "uiStep" gives 0, "componentNameMapping"
   * gives 1, and any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uiStep", "componentNameMapping")

  private val uiAdapter: JsonAdapter<NextStep.Ui> = moshi.adapter(NextStep.Ui::class.java, emptySet(), "uiStep")

  private val nullableComponentNameMappingAdapter:
      JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcStartPage.ComponentNameMapping> =
      moshi.adapter(NextStep.GovernmentId.Pages.PassportNfcStartPage.ComponentNameMapping::class.java,
      emptySet(), "componentNameMapping")

  override fun toString(): String = "GeneratedJsonAdapter(${"NextStep.GovernmentId.Pages.PassportNfcStartPage"})"

  override fun fromJson(reader: JsonReader):
      NextStep.GovernmentId.Pages.PassportNfcStartPage {
    var uiStep: NextStep.Ui? = null
    var componentNameMapping: NextStep.GovernmentId.Pages.PassportNfcStartPage.ComponentNameMapping?
          = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for uiStep fails here, while an absent key is caught only after
          // the loop; if the key repeats, the last value wins.
          uiStep = uiAdapter.fromJson(reader) ?: throw unexpectedNull("uiStep", "uiStep", reader)
        }
        1 -> componentNameMapping = nullableComponentNameMappingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If uiStep is still null here, the key never appeared, so {"componentNameMapping":{}} throws
    // missingProperty.
    return NextStep.GovernmentId.Pages.PassportNfcStartPage(
        uiStep = uiStep ?: throw missingProperty("uiStep", "uiStep", reader),
        componentNameMapping = componentNameMapping
        )
  }

  override fun toJson(writer: JsonWriter, value: NextStep.GovernmentId.Pages.PassportNfcStartPage?) {
    if (value == null) {
      // A null page is refused rather than written; a null componentNameMapping inside a page is
      // passed on to its adapter instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uiStep")
    uiAdapter.toJson(writer, value.uiStep)
    writer.name("componentNameMapping")
    nullableComponentNameMappingAdapter.toJson(writer, value.componentNameMapping)
    writer.endObject()
  }
}
