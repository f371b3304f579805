/*
 * Converts a JSON object with a required "name" string and a required "config" object to and from
 * NextStep.Database. Reading the config is passed to the adapter Moshi supplies for
 * NextStep.Database.Config. fromJson makes one pass over the keys, in any order, and skips unknown
 * ones. A null value fails as soon as it is read, and a missing key fails after the loop. toJson
 * writes name and then config.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NextStep_DatabaseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NextStep.Database>() {

    /**
     * The index of each name here is the branch number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "config")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val configAdapter: JsonAdapter<NextStep.Database.Config> =
        moshi.adapter(NextStep.Database.Config::class.java, emptySet(), "config")

    /**
     * 39 = 21 for "GeneratedJsonAdapter(" + 17 for "NextStep.Database" + 1 for ")".
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("NextStep.Database").append(')')
        }

    override fun fromJson(reader: JsonReader): NextStep.Database {
        var name: String? = null
        var config: NextStep.Database.Config? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null name throws at once, so name only ends up null after the loop
                // when the key never appeared.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                1 -> config = configAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("config", "config", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed along with the name so the reader stays in step
                    // for the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"config":{}} reaches this point with name still null and throws
        // missingProperty("name").
        return NextStep.Database(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            config = config ?: throw Util.missingProperty("config", "config", reader),
        )
    }

    /**
     * A null value throws; callers that need to write null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NextStep.Database?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        writer.endObject()
    }
}
