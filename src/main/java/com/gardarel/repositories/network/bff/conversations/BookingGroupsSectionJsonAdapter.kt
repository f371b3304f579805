/*
 * Converts BookingGroupsSection to and from a JSON object with the keys entries, label and
 * priority. All three are optional: a missing key or a null leaves that field null, and unknown
 * keys are skipped. The list goes through an adapter for List<BookingGroup> obtained from the same
 * Moshi, so element parsing depends on whatever adapter that Moshi has for BookingGroup.
 */
package com.gardarel.repositories.network.bff.conversations

import com.gardarel.models.BookingGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BookingGroupsSectionJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookingGroupsSection>() {
    /**
     * The index of each name is what selectName returns, matching branches 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entries",
            "label", "priority")

    /**
     * A parameterized type is built because List::class.java alone would not carry the
     * BookingGroup element type.
     */
    private val nullableListOfBookingGroupAdapter: JsonAdapter<List<BookingGroup>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BookingGroup::class.java),
            kotlin.collections.emptySet(), "bookingGroupList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "label")

    override fun fromJson(reader: JsonReader): BookingGroupsSection {
        reader.beginObject()
        var bookingGroupList: List<BookingGroup>? = null
        var label: String? = null
        var mPriority: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options (index -1), both the name and its value are
                    // consumed so the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bookingGroupList = nullableListOfBookingGroupAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                // The "priority" text is kept raw here; BookingGroupsSection maps it to its enum
                // later.
                2 -> mPriority = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required. Reading {} yields a section with all nulls, whose badgeCount is
        // then 0 and whose priority is Low.
        return BookingGroupsSection(bookingGroupList, label, mPriority)
    }

    override fun toJson(writer: JsonWriter, value_: BookingGroupsSection?): Unit {
        if (value_ == null) {
            throw kotlin.NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The three keys are always written in this order, including null values, which go to the
        // delegate adapters.
        writer.beginObject()
        writer.name("entries")
        nullableListOfBookingGroupAdapter.toJson(writer, value_.bookingGroupList)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("priority")
        nullableStringAdapter.toJson(writer, value_.mPriority)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingGroupsSection)"
}
