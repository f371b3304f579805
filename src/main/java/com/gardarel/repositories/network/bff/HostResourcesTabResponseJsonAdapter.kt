/*
 * Converts a HostResourcesTabResponse to and from a JSON object with the keys listing, header,
 * checklist, listing_optimization_form_url and resources. Each field goes through its own nullable
 * adapter, built once from the given Moshi, and fromJson and toJson share those adapters and the
 * same pairing of keys to fields. Reading accepts absent and unknown keys. Writing emits all five
 * names in a fixed order.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.models.Listing
import com.gardarel.repositories.network.user.HostResourceAndTip
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HostResourcesTabResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HostResourcesTabResponse>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; the key "resources" fills the resourcesAndTips field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listing", "header", "checklist", "listing_optimization_form_url", "resources")

    private val nullableListingAdapter: JsonAdapter<Listing?> = moshi.adapter(Listing::class.java, emptySet(), "listing")
    private val nullableHostResourcesTabHeaderAdapter: JsonAdapter<HostResourcesTabHeader?> = moshi.adapter(HostResourcesTabHeader::class.java, emptySet(), "header")
    private val nullableListOfHostResourcesChecklistItemAdapter: JsonAdapter<List<HostResourcesChecklistItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HostResourcesChecklistItem::class.java), emptySet(), "checklist")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "listingOptimizationFormUrl")
    private val nullableListOfHostResourceAndTipAdapter: JsonAdapter<List<HostResourceAndTip>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HostResourceAndTip::class.java), emptySet(), "resourcesAndTips")

    override fun fromJson(reader: JsonReader): HostResourcesTabResponse {
        reader.beginObject()

        // Every field starts null, so a key absent from the input leaves that constructor argument
        // null instead of failing.
        var listing: Listing? = null
        var header: HostResourcesTabHeader? = null
        var checklist: List<HostResourcesChecklistItem>? = null
        var listingOptimizationFormUrl: String? = null
        var resourcesAndTips: List<HostResourceAndTip>? = null

        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns -1 without consuming a name that is not in options, which is why
            // that branch skips both the name and its value.
            when (reader.selectName(options)) {
                0 -> listing = nullableListingAdapter.fromJson(reader)
                1 -> header = nullableHostResourcesTabHeaderAdapter.fromJson(reader)
                2 -> checklist = nullableListOfHostResourcesChecklistItemAdapter.fromJson(reader)
                3 -> listingOptimizationFormUrl = nullableStringAdapter.fromJson(reader)
                4 -> resourcesAndTips = nullableListOfHostResourceAndTipAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return HostResourcesTabResponse(
            listing = listing,
            header = header,
            checklist = checklist,
            listingOptimizationFormUrl = listingOptimizationFormUrl,
            resourcesAndTips = resourcesAndTips
        )
    }

    /**
     * A null response is rejected instead of written; it can only be written through a nullSafe
     * wrapper of this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: HostResourcesTabResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields are not skipped here: each name is followed by a null value from its
        // nullable adapter, and whether that pair is kept in the output depends on the writer's
        // null setting.
        writer.beginObject()
        writer.name("listing")
        nullableListingAdapter.toJson(writer, value_.listing)
        writer.name("header")
        nullableHostResourcesTabHeaderAdapter.toJson(writer, value_.header)
        writer.name("checklist")
        nullableListOfHostResourcesChecklistItemAdapter.toJson(writer, value_.checklist)
        writer.name("listing_optimization_form_url")
        nullableStringAdapter.toJson(writer, value_.listingOptimizationFormUrl)
        writer.name("resources")
        nullableListOfHostResourceAndTipAdapter.toJson(writer, value_.resourcesAndTips)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 24 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("HostResourcesTabResponse").append(')')
    }
}
