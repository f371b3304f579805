/*
 * Converts reservation JSON objects to TabReservationModel and back with Moshi, covering 43 keys.
 * The constructor looks up one delegate adapter per value type, and both fromJson and toJson reuse
 * those delegates for every field of that type. Reading takes keys in whatever order they arrive
 * and matches each against the options table by index. It holds the values in locals and builds
 * the model only after the object closes, which is where the four required keys are checked.
 * Writing emits every key in one fixed order, independent of the order any input had.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.models.AdjustedFee
import com.gardarel.models.ListingFee
import com.gardarel.models.Photo
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to look up the delegate adapters during construction. It is a
 * plain constructor parameter, so no reference to it is kept afterwards.
 */
class TabReservationModelJsonAdapter(moshi: Moshi) : JsonAdapter<TabReservationModel>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * are keyed on those indices. Inserting, removing or reordering a name therefore shifts every
     * later key onto the wrong field unless the branches are renumbered to match. For example,
     * status sits at position 10 and is handled by branch 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id",
        "listing_id", "start_date", "end_date", "price_at_reservation", "first_charge_amount", "total",
        "created_at", "updated_at", "status", "extended", "nonterminal_monthly",
        "host_new_unread_new_reservation", "host_new_unread_canceled_reservation",
        "renter_new_reservation_status_update", "six_hour_warn", "twelve_hour_warn", "last_hour_warn",
        "eviction_request", "eviction_reason", "eviction_confirmed", "eviction_confirmation_security_code",
        "weeks_notice_notification", "moved_out_confirmed_by_renter", "moved_out_confirmed_by_host",
        "extension_security_code", "extension_security_code_created_at", "storing",
        "ten_minute_notify", "ten_hour_warn", "eighteen_hour_warn", "external_id",
        "parking_space_id", "photos", "unread_message_count", "renewal_date",
        "reservation_metadata", "fees", "adjusted_fees", "storing_display",
        "parking_space_label", "blueprint_listing_id")

    /**
     * Shared by the three required integer keys id, user_id and listing_id. It is built for the
     * primitive type, and together with the elvis checks in fromJson, a JSON null for any of them
     * ends the read with an exception. The last argument only names a property for error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by every optional string key, whatever property name is passed in. A JSON null comes
     * back as a Kotlin null and is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mStartDate")

    /**
     * Same String type as above, but used only for status, where fromJson turns a null result into
     * an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mStatus")

    /**
     * Boxed Boolean type, so an optional flag may be null; one instance serves every flag key.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "extended")

    /**
     * Built from a parameterized List<Photo> type so Moshi can resolve the element adapter. The
     * metadata, fee and adjusted-fee adapters below follow the same pattern, each accepting a null
     * list.
     */
    private val nullableListOfPhotoAdapter: JsonAdapter<List<Photo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java),
        emptySet(), "photos")

    /**
     * Boxed Int, so unread_message_count may be null or absent, unlike the three required integer
     * keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadMessageCount")

    private val nullableListOfReservationMetadatumAdapter: JsonAdapter<List<ReservationMetadatum>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ReservationMetadatum::class.java), emptySet(), "reservationMetadata")

    private val nullableListOfListingFeeAdapter: JsonAdapter<List<ListingFee>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ListingFee::class.java), emptySet(), "fees")

    private val nullableListOfAdjustedFeeAdapter: JsonAdapter<List<AdjustedFee>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AdjustedFee::class.java), emptySet(), "adjustedFees")

    /**
     * Every local starts as null, meaning not seen yet, and a key that appears twice keeps the
     * value read last. For input {"id":5,"user_id":9,"extra":1}, the loop fills id and user_id and
     * skips extra. After the object ends, listing_id is still null, so missingProperty throws
     * before any model is built.
     */
    override fun fromJson(reader: JsonReader): TabReservationModel {
        var reservationId: Int? = null
        var userId: Int? = null
        var listingId: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        var priceAtReservationDollars: String? = null
        var firstChargeAmountDollars: String? = null
        var total: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var status: String? = null
        var extended: Boolean? = null
        var nonterminalMonthly: Boolean? = null
        var hostNewUnreadNewReservation: Boolean? = null
        var hostNewUnreadCanceledReservation: Boolean? = null
        var renterNewReservationStatusUpdate: Boolean? = null
        var sixHourWarn: Boolean? = null
        var twelveHourWarn: Boolean? = null
        var lastHourWarn: Boolean? = null
        var evictionRequest: Boolean? = null
        var evictionReason: String? = null
        var evictionConfirmed: Boolean? = null
        var evictionConfirmationSecurityCode: String? = null
        var weeksNoticeNotification: Boolean? = null
        var movedOutConfirmedByRenter: Boolean? = null
        var movedOutConfirmedByHost: Boolean? = null
        var extensionSecurityCode: String? = null
        var extensionSecurityCodeCreatedAt: String? = null
        var storing: String? = null
        var tenMinuteNotify: Boolean? = null
        var tenHourWarn: Boolean? = null
        var eighteenHourWarn: Boolean? = null
        var externalId: String? = null
        var parkingSpaceId: String? = null
        var photo: List<Photo>? = null
        var unreadMessageCount: Int? = null
        var renewalDate: String? = null
        var reservationMetadata: List<ReservationMetadatum>? = null
        var fees: List<ListingFee>? = null
        var adjustedFees: List<AdjustedFee>? = null
        var storingDisplay: String? = null
        var parkingSpaceLabel: String? = null
        var blueprintListingId: String? = null
        // beginObject throws if the next value is not a JSON object, so arrays or scalars never
        // reach the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null id is reported through unexpectedNull. That is a
                    // different error from the missingProperty raised after the loop for an absent
                    // id.
                    reservationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }
                2 -> {
                    listingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingId", "listing_id", reader)
                }
                // For optional keys, a JSON null and an absent key both leave the local null, so
                // the model cannot tell them apart.
                3 -> startDate = nullableStringAdapter.fromJson(reader)
                4 -> endDate = nullableStringAdapter.fromJson(reader)
                5 -> priceAtReservationDollars = nullableStringAdapter.fromJson(reader)
                6 -> firstChargeAmountDollars = nullableStringAdapter.fromJson(reader)
                7 -> total = nullableStringAdapter.fromJson(reader)
                8 -> createdAt = nullableStringAdapter.fromJson(reader)
                9 -> updatedAt = nullableStringAdapter.fromJson(reader)
                // status is required: the elvis throw rejects a JSON null here, and an absent key
                // is caught after the loop.
                10 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mStatus", "status", reader)
                11 -> extended = nullableBooleanAdapter.fromJson(reader)
                12 -> nonterminalMonthly = nullableBooleanAdapter.fromJson(reader)
                13 -> hostNewUnreadNewReservation = nullableBooleanAdapter.fromJson(reader)
                14 -> hostNewUnreadCanceledReservation = nullableBooleanAdapter.fromJson(reader)
                15 -> renterNewReservationStatusUpdate = nullableBooleanAdapter.fromJson(reader)
                16 -> sixHourWarn = nullableBooleanAdapter.fromJson(reader)
                17 -> twelveHourWarn = nullableBooleanAdapter.fromJson(reader)
                18 -> lastHourWarn = nullableBooleanAdapter.fromJson(reader)
                19 -> evictionRequest = nullableBooleanAdapter.fromJson(reader)
                20 -> evictionReason = nullableStringAdapter.fromJson(reader)
                21 -> evictionConfirmed = nullableBooleanAdapter.fromJson(reader)
                22 -> evictionConfirmationSecurityCode = nullableStringAdapter.fromJson(reader)
                23 -> weeksNoticeNotification = nullableBooleanAdapter.fromJson(reader)
                24 -> movedOutConfirmedByRenter = nullableBooleanAdapter.fromJson(reader)
                25 -> movedOutConfirmedByHost = nullableBooleanAdapter.fromJson(reader)
                26 -> extensionSecurityCode = nullableStringAdapter.fromJson(reader)
                27 -> extensionSecurityCodeCreatedAt = nullableStringAdapter.fromJson(reader)
                28 -> storing = nullableStringAdapter.fromJson(reader)
                29 -> tenMinuteNotify = nullableBooleanAdapter.fromJson(reader)
                30 -> tenHourWarn = nullableBooleanAdapter.fromJson(reader)
                31 -> eighteenHourWarn = nullableBooleanAdapter.fromJson(reader)
                32 -> externalId = nullableStringAdapter.fromJson(reader)
                33 -> parkingSpaceId = nullableStringAdapter.fromJson(reader)
                // The photos key lands in the local photo, which the constructor call below passes
                // positionally.
                34 -> photo = nullableListOfPhotoAdapter.fromJson(reader)
                35 -> unreadMessageCount = nullableIntAdapter.fromJson(reader)
                36 -> renewalDate = nullableStringAdapter.fromJson(reader)
                37 -> reservationMetadata = nullableListOfReservationMetadatumAdapter.fromJson(reader)
                38 -> fees = nullableListOfListingFeeAdapter.fromJson(reader)
                39 -> adjustedFees = nullableListOfAdjustedFeeAdapter.fromJson(reader)
                40 -> storingDisplay = nullableStringAdapter.fromJson(reader)
                41 -> parkingSpaceLabel = nullableStringAdapter.fromJson(reader)
                42 -> blueprintListingId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a key outside options without consuming it. The
                    // name and then its whole value, nested or not, are skipped to keep the reader
                    // on the next key, so unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run after endObject, so any missingProperty error is built with the
        // reader positioned past the object.
        reader.endObject()
        // Arguments are passed by position, so their order has to track the constructor's
        // parameter order. The four required values (id, user_id, listing_id, status) are
        // unwrapped with missingProperty, and the rest pass through as null when absent.
        return TabReservationModel(reservationId ?: throw Util.missingProperty("id", "id", reader), userId ?: throw Util.missingProperty("userId", "user_id", reader),
            listingId ?: throw Util.missingProperty("listingId", "listing_id", reader),
            startDate, endDate, priceAtReservationDollars, firstChargeAmountDollars, total, createdAt, updatedAt,
            status ?: throw Util.missingProperty("mStatus", "status", reader), extended, nonterminalMonthly,
            hostNewUnreadNewReservation, hostNewUnreadCanceledReservation, renterNewReservationStatusUpdate, sixHourWarn,
            twelveHourWarn, lastHourWarn, evictionRequest, evictionReason, evictionConfirmed,
            evictionConfirmationSecurityCode, weeksNoticeNotification, movedOutConfirmedByRenter,
            movedOutConfirmedByHost, extensionSecurityCode, extensionSecurityCodeCreatedAt, storing,
            tenMinuteNotify, tenHourWarn, eighteenHourWarn, externalId, parkingSpaceId, photo,
            unreadMessageCount, renewalDate, reservationMetadata, fees, adjustedFees, storingDisplay, parkingSpaceLabel,
            blueprintListingId)
    }

    /**
     * A null model is rejected instead of being written as JSON null. Callers that need nullable
     * output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TabReservationModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Each optional value goes through its
        // nullable adapter, so a null property is either written as JSON null or dropped with its
        // key, depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        // The three integer keys and status use the non-null adapters, matching the required
        // checks in fromJson.
        intAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("listing_id")
        intAdapter.toJson(writer, value_.listingId)
        writer.name("start_date")
        // Several values come from m-prefixed model properties, while the keys stay the snake_case
        // names from options.
        nullableStringAdapter.toJson(writer, value_.mStartDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.mEndDate)
        writer.name("price_at_reservation")
        nullableStringAdapter.toJson(writer, value_.mPriceAtReservationDollars)
        writer.name("first_charge_amount")
        nullableStringAdapter.toJson(writer, value_.mFirstChargeAmountDollars)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("status")
        stringAdapter.toJson(writer, value_.mStatus)
        writer.name("extended")
        nullableBooleanAdapter.toJson(writer, value_.extended)
        writer.name("nonterminal_monthly")
        nullableBooleanAdapter.toJson(writer, value_.nonterminalMonthly)
        writer.name("host_new_unread_new_reservation")
        nullableBooleanAdapter.toJson(writer, value_.hostNewUnreadNewReservation)
        writer.name("host_new_unread_canceled_reservation")
        nullableBooleanAdapter.toJson(writer, value_.hostNewUnreadCanceledReservation)
        writer.name("renter_new_reservation_status_update")
        nullableBooleanAdapter.toJson(writer, value_.renterNewReservationStatusUpdate)
        writer.name("six_hour_warn")
        nullableBooleanAdapter.toJson(writer, value_.sixHourWarn)
        writer.name("twelve_hour_warn")
        nullableBooleanAdapter.toJson(writer, value_.twelveHourWarn)
        writer.name("last_hour_warn")
        nullableBooleanAdapter.toJson(writer, value_.lastHourWarn)
        writer.name("eviction_request")
        nullableBooleanAdapter.toJson(writer, value_.evictionRequest)
        writer.name("eviction_reason")
        nullableStringAdapter.toJson(writer, value_.evictionReason)
        writer.name("eviction_confirmed")
        nullableBooleanAdapter.toJson(writer, value_.evictionConfirmed)
        writer.name("eviction_confirmation_security_code")
        nullableStringAdapter.toJson(writer, value_.evictionConfirmationSecurityCode)
        writer.name("weeks_notice_notification")
        nullableBooleanAdapter.toJson(writer, value_.weeksNoticeNotification)
        writer.name("moved_out_confirmed_by_renter")
        nullableBooleanAdapter.toJson(writer, value_.movedOutConfirmedByRenter)
        writer.name("moved_out_confirmed_by_host")
        nullableBooleanAdapter.toJson(writer, value_.movedOutConfirmedByHost)
        writer.name("extension_security_code")
        nullableStringAdapter.toJson(writer, value_.extensionSecurityCode)
        writer.name("extension_security_code_created_at")
        nullableStringAdapter.toJson(writer, value_.extensionSecurityCodeCreatedAt)
        writer.name("storing")
        nullableStringAdapter.toJson(writer, value_.storing)
        writer.name("ten_minute_notify")
        nullableBooleanAdapter.toJson(writer, value_.tenMinuteNotify)
        writer.name("ten_hour_warn")
        nullableBooleanAdapter.toJson(writer, value_.tenHourWarn)
        writer.name("eighteen_hour_warn")
        nullableBooleanAdapter.toJson(writer, value_.eighteenHourWarn)
        writer.name("external_id")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("parking_space_id")
        nullableStringAdapter.toJson(writer, value_.parkingSpaceId)
        writer.name("photos")
        nullableListOfPhotoAdapter.toJson(writer, value_.photos)
        writer.name("unread_message_count")
        // A null or absent count is written the same way as other optional values, never as zero.
        nullableIntAdapter.toJson(writer, value_.unreadMessageCount)
        writer.name("renewal_date")
        nullableStringAdapter.toJson(writer, value_.mRenewalDate)
        writer.name("reservation_metadata")
        nullableListOfReservationMetadatumAdapter.toJson(writer, value_.reservationMetadata)
        writer.name("fees")
        nullableListOfListingFeeAdapter.toJson(writer, value_.fees)
        writer.name("adjusted_fees")
        nullableListOfAdjustedFeeAdapter.toJson(writer, value_.adjustedFees)
        writer.name("storing_display")
        nullableStringAdapter.toJson(writer, value_.storingDisplay)
        writer.name("parking_space_label")
        nullableStringAdapter.toJson(writer, value_.parkingSpaceLabel)
        writer.name("blueprint_listing_id")
        nullableStringAdapter.toJson(writer, value_.blueprintListingId)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed, naming the model it handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TabReservationModel)"
}
