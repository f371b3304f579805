/*
 * Converts PassportNfcConfirmDetailsPage values to and from JSON objects with Moshi. The
 * constructor fetches nested adapters from the given Moshi instance once. fromJson matches each
 * key against a fixed options table and hands its value to the matching nested adapter. toJson
 * writes both fields in a fixed order. uiStep must be present and non-null, while
 * componentNameMapping may be missing or null.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class NextStep_GovernmentId_Pages_PassportNfcConfirmDetailsPageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcConfirmDetailsPage>() {
  /**
   * The index order here sets the when branches in fromJson: 0 is uiStep and 1 is
   * componentNameMapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uiStep", "componentNameMapping")

  private val uiAdapter: JsonAdapter<NextStep.Ui> = moshi.adapter(NextStep.Ui::class.java,
      emptySet(), "uiStep")

  private val nullableComponentNameMappingAdapter:
      JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcConfirmDetailsPage.ComponentNameMapping?> =
      moshi.adapter(NextStep.GovernmentId.Pages.PassportNfcConfirmDetailsPage.ComponentNameMapping::class.java,
      emptySet(), "componentNameMapping")

  public override fun fromJson(reader: JsonReader): NextStep.GovernmentId.Pages.PassportNfcConfirmDetailsPage {
    var uiStep: NextStep.Ui? = null
    var componentNameMapping:
        NextStep.GovernmentId.Pages.PassportNfcConfirmDetailsPage.ComponentNameMapping? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for uiStep fails right away instead of leaving the variable null.
        0 -> uiStep = uiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uiStep", "uiStep",
            reader)
        1 -> componentNameMapping = nullableComponentNameMappingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the next loop pass
          // starts at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If uiStep never appeared, construction fails with missingProperty. If a key repeats, the
    // last value read wins.
    return NextStep.GovernmentId.Pages.PassportNfcConfirmDetailsPage(
        uiStep ?: throw Util.missingProperty("uiStep", "uiStep", reader),
        componentNameMapping)
  }

  public override fun toJson(writer: JsonWriter,
      value_: NextStep.GovernmentId.Pages.PassportNfcConfirmDetailsPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uiStep")
    uiAdapter.toJson(writer, value_.uiStep)
    writer.name("componentNameMapping")
    nullableComponentNameMappingAdapter.toJson(writer, value_.componentNameMapping)
    writer.endObject()
  }

  public override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("NextStep.GovernmentId.Pages.PassportNfcConfirmDetailsPage").append(')')
    }
}
