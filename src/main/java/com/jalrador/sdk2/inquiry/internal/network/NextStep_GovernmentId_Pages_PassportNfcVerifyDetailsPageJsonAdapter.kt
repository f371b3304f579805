/*
 * Maps a PassportNfcVerifyDetailsPage to and from a JSON object with a required "uiStep" and an
 * optional "componentNameMapping". fromJson collects the values into locals in whatever key order
 * they arrive, skips unknown keys, and builds the page after endObject. toJson writes uiStep and
 * then componentNameMapping. Both nested adapters come from the Moshi instance at construction and
 * are reused on every call.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class NextStep_GovernmentId_Pages_PassportNfcVerifyDetailsPageJsonAdapter(moshi: Moshi) :
    JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uiStep", "componentNameMapping")

  private val uiAdapter: JsonAdapter<NextStep.Ui> = moshi.adapter(NextStep.Ui::class.java,
      emptySet(), "uiStep")

  private val nullableComponentNameMappingAdapter:
      JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage.ComponentNameMapping> =
      moshi.adapter(NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage.ComponentNameMapping::class.java,
      emptySet(), "componentNameMapping")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage"})"

  override fun fromJson(reader: JsonReader):
      NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage {
    var uiStep: NextStep.Ui? = null
    var componentNameMapping: NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage.ComponentNameMapping?
          = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A uiStep that is present but null fails here at once, while a missing uiStep fails
          // only after the whole object has been read.
          uiStep = uiAdapter.fromJson(reader) ?: throw unexpectedNull("uiStep", "uiStep", reader)
        }
        1 -> componentNameMapping = nullableComponentNameMappingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next key; if only the
          // name were skipped, the unknown value would be read where a name is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} the loop never runs, uiStep stays null and missingProperty is thrown;
    // componentNameMapping has no such check and stays null.
    return NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage(
        uiStep = uiStep ?: throw missingProperty("uiStep", "uiStep", reader),
        componentNameMapping = componentNameMapping
        )
  }

  override fun toJson(writer: JsonWriter,
      value: NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage?) {
    if (value == null) {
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
