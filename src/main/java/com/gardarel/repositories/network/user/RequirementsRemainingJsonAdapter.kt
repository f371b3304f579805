/*
 * Converts RequirementsRemaining to and from JSON with three string members and one boolean. A
 * string adapter and a boolean adapter read each value once its name is matched, and unknown names
 * are skipped. The object is built after endObject, so it is an error if any of the four keys is
 * absent or null. Writing emits all four members in declaration order.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequirementsRemainingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequirementsRemaining>() {
    /**
     * selectName returns 0 to 3 in this order, and requires_customer_support is 3, which goes to
     * the boolean branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "loc_key",
            "requirement", "requires_customer_support")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "action")

    /**
     * Reads requires_customer_support; a null result is caught below rather than turning into
     * false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "requiresCustomerSupport")

    override fun fromJson(reader: JsonReader): RequirementsRemaining {
        reader.beginObject()
        var action: String? = null
        var locKey: String? = null
        var requirement: String? = null
        // This is nullable so that an absent key stays null and gets reported, rather than being
        // read as false.
        var requiresCustomerSupport: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                1 -> locKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locKey",
                        "loc_key", reader)
                2 -> requirement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requirement",
                        "requirement", reader)
                // A JSON null, as in "requires_customer_support": null, throws here with both the
                // property name and the key name.
                3 -> requiresCustomerSupport = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiresCustomerSupport",
                        "requires_customer_support", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequirementsRemaining(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            locKey = locKey ?: throw Util.missingProperty("locKey", "loc_key", reader),
            requirement = requirement ?: throw Util.missingProperty("requirement", "requirement",
                    reader),
            requiresCustomerSupport = requiresCustomerSupport ?: throw Util.missingProperty("requiresCustomerSupport",
                    "requires_customer_support", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequirementsRemaining?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("loc_key")
        stringAdapter.toJson(writer, value_.locKey)
        writer.name("requirement")
        stringAdapter.toJson(writer, value_.requirement)
        writer.name("requires_customer_support")
        // The flag is written as a JSON boolean, not a string.
        booleanAdapter.toJson(writer, value_.requiresCustomerSupport)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RequirementsRemaining").append(')')
    }
}
