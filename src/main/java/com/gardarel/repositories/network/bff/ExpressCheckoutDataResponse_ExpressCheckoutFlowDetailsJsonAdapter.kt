/*
 * Converts the "details" object of an express checkout response to and from
 * ExpressCheckoutFlowDetails, covering fifteen optional keys. Scalar keys go through shared
 * Boolean, String and Int adapters. The payment method, protection plan policy, secondary contact
 * info and the two lists are delegated to adapters that Moshi resolves from the injected instance
 * at construction time. Reading fills one local per key and builds the object after the closing
 * brace. Writing always emits all fifteen names in alphabetical order, matching the options table.
 */
package com.gardarel.repositories.network.bff

import com.gardarel.models.StorageClassInfoNW
import com.gardarel.repositories.network.bff.ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails
import com.gardarel.repositories.network.bff.ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails.ExpressCheckoutPaymentMethod
import com.gardarel.repositories.network.bff.ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails.SecondaryContactInfoNW
import com.gardarel.repositories.network.reservation.AvailableQuotesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExpressCheckoutDataResponse_ExpressCheckoutFlowDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpressCheckoutFlowDetails>() {
    /**
     * Indices run from 0 to 14 in this order and are matched by number in fromJson, so inserting a
     * key in the middle shifts every later branch. For example, "storing" is 12 and fills
     * formattedStoringSummary, not reservationStoring, which reads "reservation_storing" at 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allows_future_move_in", 
        "duration", "max_start_date", "min_start_date", "payment_method", "protection_plan_policy", 
        "quiz_flow_data", "recurrence_day_of_month", "reservation_storing", "secondary_contact_info", 
        "selected_quote_id", "start_date", "storing", "unavailability_calendar", "vehicle_contains_items")

    /**
     * One boxed Boolean adapter is shared by allows_future_move_in and vehicle_contains_items. The
     * last string argument is a label for the lookup and does not set any JSON key.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, 
        emptySet(), "allowsFutureMoveIn")

    /**
     * Shared by seven keys. The date keys, such as "start_date", stay raw strings, with no parsing
     * or range check here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
        emptySet(), "duration")

    private val nullableExpressCheckoutPaymentMethodAdapter:
            JsonAdapter<ExpressCheckoutPaymentMethod?> = moshi.adapter(ExpressCheckoutPaymentMethod::class.java,
                emptySet(), "expressCheckoutPaymentMethod")

    /**
     * The "protection_plan_policy" value is decoded with the adapter for AvailableQuotesResponse,
     * so its JSON must have that type's shape.
     */
    private val nullableAvailableQuotesResponseAdapter: JsonAdapter<AvailableQuotesResponse?> =
        moshi.adapter(AvailableQuotesResponse::class.java, emptySet(), "protectionPlanPolicy")

    /**
     * Types.newParameterizedType lets Moshi see the element type. An empty JSON array gives an
     * empty list, and a JSON null gives null.
     */
    private val nullableListOfStorageClassInfoNWAdapter: JsonAdapter<List<StorageClassInfoNW>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StorageClassInfoNW::class.java),
                emptySet(), "quizFlowData")

    /**
     * The boxed Int allows null. A number such as 15 reads as 15, while a fraction such as 15.5
     * makes the reader throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "recurrenceDayOfMonth")

    private val nullableSecondaryContactInfoNWAdapter:
            JsonAdapter<SecondaryContactInfoNW?> = moshi.adapter(SecondaryContactInfoNW::class.java,
                emptySet(), "secondaryContactInfoNW")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = 
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), 
        "mUnavailabilityCalendar")

    override fun toString(): String = "GeneratedJsonAdapter(ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails)"

    /**
     * Missing keys and JSON nulls both give null fields, so no key here is required. A failure
     * inside a nested adapter, such as a required field missing in payment_method, propagates out
     * of this call.
     */
    override fun fromJson(reader: JsonReader): ExpressCheckoutFlowDetails {
        var _reader = reader
        var allowsFutureMoveIn: Boolean? = null
        var duration: String? = null
        var mMaxStartDate: String? = null
        var mMinStartDate: String? = null
        var expressCheckoutPaymentMethod: ExpressCheckoutPaymentMethod? = null
        var protectionPlanPolicy: AvailableQuotesResponse? = null
        var quizFlowData: List<StorageClassInfoNW>? = null
        var recurrenceDayOfMonth: Int? = null
        var reservationStoring: String? = null
        var secondaryContactInfoNW: SecondaryContactInfoNW? = null
        var selectedQuoteId: String? = null
        var mStartDate: String? = null
        var formattedStoringSummary: String? = null
        var mUnavailabilityCalendar: List<String>? = null
        var vehicleContainsItems: Boolean? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> allowsFutureMoveIn = nullableBooleanAdapter.fromJson(_reader)
                1 -> duration = nullableStringAdapter.fromJson(_reader)
                2 -> mMaxStartDate = nullableStringAdapter.fromJson(_reader)
                3 -> mMinStartDate = nullableStringAdapter.fromJson(_reader)
                4 -> expressCheckoutPaymentMethod =
                    nullableExpressCheckoutPaymentMethodAdapter.fromJson(_reader)

                5 -> protectionPlanPolicy = nullableAvailableQuotesResponseAdapter.fromJson(_reader)
                6 -> quizFlowData = nullableListOfStorageClassInfoNWAdapter.fromJson(_reader)
                7 -> recurrenceDayOfMonth = nullableIntAdapter.fromJson(_reader)
                8 -> reservationStoring = nullableStringAdapter.fromJson(_reader)
                9 -> secondaryContactInfoNW = nullableSecondaryContactInfoNWAdapter.fromJson(_reader)
                10 -> selectedQuoteId = nullableStringAdapter.fromJson(_reader)
                11 -> mStartDate = nullableStringAdapter.fromJson(_reader)
                12 -> formattedStoringSummary = nullableStringAdapter.fromJson(_reader)
                13 -> mUnavailabilityCalendar = nullableListOfStringAdapter.fromJson(_reader)
                14 -> vehicleContainsItems = nullableBooleanAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // endObject runs only once hasNext is false, which leaves the reader just past this object
        // for the caller.
        _reader.endObject()
        return ExpressCheckoutFlowDetails(
            allowsFutureMoveIn = allowsFutureMoveIn,
            duration = duration,
            mMaxStartDate = mMaxStartDate,
            mMinStartDate = mMinStartDate,
            expressCheckoutPaymentMethod = expressCheckoutPaymentMethod,
            protectionPlanPolicy = protectionPlanPolicy,
            quizFlowData = quizFlowData,
            recurrenceDayOfMonth = recurrenceDayOfMonth,
            reservationStoring = reservationStoring,
            secondaryContactInfoNW = secondaryContactInfoNW,
            selectedQuoteId = selectedQuoteId,
            mStartDate = mStartDate,
            formattedStoringSummary = formattedStoringSummary,
            mUnavailabilityCalendar = mUnavailabilityCalendar,
            vehicleContainsItems = vehicleContainsItems
        )
    }

    /**
     * Null input throws rather than writing a JSON null. Nested values are written by the same
     * adapters used for reading, so key names survive a round trip unchanged; the writer's
     * serializeNulls setting decides whether null fields appear.
     */
    override fun toJson(writer: JsonWriter, value: ExpressCheckoutFlowDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allows_future_move_in")
        nullableBooleanAdapter.toJson(writer, value.allowsFutureMoveIn)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value.duration)
        writer.name("max_start_date")
        nullableStringAdapter.toJson(writer, value.mMaxStartDate)
        writer.name("min_start_date")
        nullableStringAdapter.toJson(writer, value.mMinStartDate)
        writer.name("payment_method")
        nullableExpressCheckoutPaymentMethodAdapter.toJson(writer, value.expressCheckoutPaymentMethod)
        writer.name("protection_plan_policy")
        nullableAvailableQuotesResponseAdapter.toJson(writer, value.protectionPlanPolicy)
        writer.name("quiz_flow_data")
        nullableListOfStorageClassInfoNWAdapter.toJson(writer, value.quizFlowData)
        writer.name("recurrence_day_of_month")
        nullableIntAdapter.toJson(writer, value.recurrenceDayOfMonth)
        writer.name("reservation_storing")
        nullableStringAdapter.toJson(writer, value.reservationStoring)
        writer.name("secondary_contact_info")
        nullableSecondaryContactInfoNWAdapter.toJson(writer, value.secondaryContactInfoNW)
        writer.name("selected_quote_id")
        nullableStringAdapter.toJson(writer, value.selectedQuoteId)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value.mStartDate)
        writer.name("storing")
        nullableStringAdapter.toJson(writer, value.formattedStoringSummary)
        writer.name("unavailability_calendar")
        nullableListOfStringAdapter.toJson(writer, value.mUnavailabilityCalendar)
        writer.name("vehicle_contains_items")
        nullableBooleanAdapter.toJson(writer, value.vehicleContainsItems)
        writer.endObject()
    }
}
