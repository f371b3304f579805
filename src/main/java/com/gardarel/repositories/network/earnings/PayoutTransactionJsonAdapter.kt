/*
 * Reads and writes PayoutTransaction as a JSON object by hand. It matches each key against a fixed
 * name table and stores each value in a nullable local. After the object is read, it builds the
 * transaction, throwing if a required field is absent. Writing emits all fourteen keys in a fixed
 * order, using the same names as reading, so written output can be read back. Only the constructor
 * properties are written; the lazily derived values are not.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayoutTransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayoutTransaction>() {
    /**
     * selectName returns the index of the matched name in this list, or -1. The order here must
     * match the when branches in fromJson, because reordering one without the other stores values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "annotation",
            "date", "id", "line_items", "listing_display_name", "listing_id",
            "renter_first_name", "renter_id", "renter_last_name",
            "reservation_id", "reservation_status", "storing", "storage_period")

    /**
     * The Int adapter is shared by amount, renter_id and reservation_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mTransactionAnnotation")

    /**
     * The String adapter is shared by every non-null string field: date, id, listing_display_name,
     * the renter names, reservation_status and storing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "mDate")

    private val listOfPayoutLineItemAdapter: JsonAdapter<List<PayoutLineItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PayoutLineItem::class.java),
                    emptySet(), "mLineItems")

    /**
     * Uses the boxed Integer type so that a JSON null for listing_id can come back as null, unlike
     * the primitive Int used by intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "listingId")

    /**
     * Two failure cases are kept apart. A key present with a JSON null for a non-null field throws
     * unexpectedNull at once. A required key that never appears throws missingProperty after the
     * loop. If a key repeats, the later value overwrites the earlier one. Absent annotation,
     * listing_id or storage_period become null.
     */
    override fun fromJson(reader: JsonReader): PayoutTransaction {
        var amount: Int? = null
        var annotation: String? = null
        var date: String? = null
        var id: String? = null
        var lineItems: List<PayoutLineItem>? = null
        var listingDisplayName: String? = null
        var listingId: Int? = null
        var renterFirstName: String? = null
        var renterId: Int? = null
        var renterLastName: String? = null
        var reservationId: Int? = null
        var reservationStatus: String? = null
        var storing: String? = null
        var storagePeriod: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // A null annotation is allowed. PayoutTransaction.annotationType then also yields
                // null.
                1 -> annotation = nullableStringAdapter.fromJson(reader)
                2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mDate", "date", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> lineItems = listOfPayoutLineItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mLineItems", "line_items", reader)
                5 -> listingDisplayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingDisplayName", "listing_display_name", reader)
                6 -> listingId = nullableIntAdapter.fromJson(reader)
                7 -> renterFirstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("renterFirstName", "renter_first_name", reader)
                8 -> renterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("renterId", "renter_id", reader)
                9 -> renterLastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("renterLastName", "renter_last_name", reader)
                10 -> reservationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservation_id", reader)
                11 -> reservationStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mReservationStatus", "reservation_status", reader)
                12 -> storing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storing", "storing", reader)
                13 -> storagePeriod = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name; otherwise the next selectName
                    // would meet a value where it expects a name.
                    reader.skipValue()
                }
            }        }
        reader.endObject()
        // Arguments are evaluated in order, so when several required keys are missing, the error
        // names the first missing one in this list.
        return PayoutTransaction(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                mTransactionAnnotation = annotation,
                mDate = date ?: throw Util.missingProperty("mDate", "date", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                mLineItems = lineItems ?: throw Util.missingProperty("mLineItems", "line_items", reader),
                listingDisplayName = listingDisplayName ?: throw Util.missingProperty("listingDisplayName", "listing_display_name", reader),
                listingId = listingId,
                renterFirstName = renterFirstName ?: throw Util.missingProperty("renterFirstName", "renter_first_name", reader),
                renterId = renterId ?: throw Util.missingProperty("renterId", "renter_id", reader),
                renterLastName = renterLastName ?: throw Util.missingProperty("renterLastName", "renter_last_name", reader),
                reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
                mReservationStatus = reservationStatus ?: throw Util.missingProperty("mReservationStatus", "reservation_status", reader),
                storing = storing ?: throw Util.missingProperty("storing", "storing", reader),
                storagePeriod = storagePeriod)
    }

    /**
     * A null value throws instead of writing JSON null. Callers that need null support must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PayoutTransaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("annotation")
        nullableStringAdapter.toJson(writer, value_.mTransactionAnnotation)
        writer.name("date")
        stringAdapter.toJson(writer, value_.mDate)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("line_items")
        // The raw list is written, not lineItemsOrDefault, so an empty list stays empty in the
        // output.
        listOfPayoutLineItemAdapter.toJson(writer, value_.mLineItems)
        writer.name("listing_display_name")
        stringAdapter.toJson(writer, value_.listingDisplayName)
        writer.name("listing_id")
        // Nullable fields are still passed to their adapters when null, so the key is handed to
        // the writer with a null value.
        nullableIntAdapter.toJson(writer, value_.listingId)
        writer.name("renter_first_name")
        stringAdapter.toJson(writer, value_.renterFirstName)
        writer.name("renter_id")
        intAdapter.toJson(writer, value_.renterId)
        writer.name("renter_last_name")
        stringAdapter.toJson(writer, value_.renterLastName)
        writer.name("reservation_id")
        intAdapter.toJson(writer, value_.reservationId)
        writer.name("reservation_status")
        stringAdapter.toJson(writer, value_.mReservationStatus)
        writer.name("storing")
        stringAdapter.toJson(writer, value_.storing)
        writer.name("storage_period")
        nullableStringAdapter.toJson(writer, value_.storagePeriod)
        writer.endObject()
    }

    /**
     * Only a label for debugging; it has no effect on encoding.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PayoutTransaction)"
    }
}
