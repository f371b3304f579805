/*
 * Converts ReservationRequest to and from JSON with Moshi, using one field adapter per property
 * type, each fetched once from the Moshi instance. fromJson reads keys in any order into nullable
 * locals and records in mask0 which defaulted properties were seen. It then builds the object with
 * the plain constructor, or, if any defaulted key was absent, with the Kotlin defaults constructor
 * found by reflection and cached in constructorRef. toJson writes every property under its JSON
 * key. The key order in options must match the indices in fromJson's when.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.repositories.network.dmvitems.VehicleInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationRequest>() {
    /**
     * selectName returns a key's position in this list, so 0 is counteroffer and 16 is
     * storing_items; adding, removing or reordering a key means renumbering the when branches and
     * the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("counteroffer", "payment_token",
            "payment_method_id", "reservation", "secondary_contact_info", "duration",
            "search_position", "vehicle_types", "vehicles", "policy_id", "subscribed_quote_id",
            "protection_plan_decline", "search_id", "terms_of_service_accepted", "ppp_category",
            "storage_classes", "storing_items")

    /**
     * The last argument names the property in Moshi's lookup errors; javaPrimitiveType here and
     * for storingItems picks the non-null adapter, while javaObjectType below picks the boxed,
     * nullable one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "counteroffer")

    /**
     * This one adapter serves all eight String? properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "paymentToken")

    private val createReservationAdapter: JsonAdapter<CreateReservation> =
            moshi.adapter(CreateReservation::class.java, emptySet(), "reservation")

    private val secondaryContactInfoAdapter: JsonAdapter<SecondaryContactInfo> =
            moshi.adapter(SecondaryContactInfo::class.java, emptySet(), "secondaryContactInfo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "listingPosition")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi's list adapter knows what each
     * element decodes to.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "vehicleTypeParams")

    private val nullableListOfVehicleInfoAdapter: JsonAdapter<List<VehicleInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VehicleInfo::class.java),
            emptySet(), "vehicles")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "termsOfServiceAccepted")

    private val listOfVehicleStorageClassAdapter: JsonAdapter<List<VehicleStorageClass>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VehicleStorageClass::class.java),
            emptySet(), "storageClasses")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "storingItems")

    @Volatile
    private var constructorRef: Constructor<ReservationRequest>? = null

    override fun fromJson(reader: JsonReader): ReservationRequest {
        // Every local starts null, even for non-null properties, so an absent key is still null
        // after the loop and can be told apart from one that was read.
        var counteroffer: Int? = null
        var paymentToken: String? = null
        var chargeMethodId: String? = null
        var reservation: CreateReservation? = null
        var secondaryContactInfo: SecondaryContactInfo? = null
        var duration: String? = null
        var listingPosition: Int? = null
        var vehicleTypeParams: List<String>? = null
        var vehicles: List<VehicleInfo>? = null
        var policyId: String? = null
        var quoteId: String? = null
        var protectionPlanDeclined: String? = null
        var searchId: String? = null
        var termsOfServiceAccepted: Boolean? = null
        var pppCategory: String? = null
        var storageClasses: List<VehicleStorageClass>? = null
        var storingItems: Boolean? = null
        // Bit i stands for constructor parameter i; reading a property with a default clears its
        // bit, from listingPosition at 0x40 (bit 6) to storageClasses at 0x8000 (bit 15). Bits
        // left set tell the defaults constructor to use those defaults. Properties without
        // defaults never touch the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null fails here with unexpectedNull; an absent key
                // fails only after the loop, with missingProperty.
                0 -> counteroffer = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("counteroffer", "counteroffer", reader)
                // No mask bit: an absent key and an explicit null both leave paymentToken null. A
                // repeated key overwrites the earlier value.
                1 -> paymentToken = nullableStringAdapter.fromJson(reader)
                2 -> chargeMethodId = nullableStringAdapter.fromJson(reader)
                3 -> reservation = createReservationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reservation", "reservation", reader)
                4 -> secondaryContactInfo = secondaryContactInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("secondaryContactInfo", "secondary_contact_info",
                        reader)
                5 -> duration = nullableStringAdapter.fromJson(reader)
                6 -> {
                    listingPosition = nullableIntAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the given null is passed rather
                    // than the default.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    vehicleTypeParams = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    vehicles = nullableListOfVehicleInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    policyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    quoteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    protectionPlanDeclined = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    searchId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    termsOfServiceAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    pppCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // A JSON null throws before the bit is cleared, so a cleared 0x8000 always
                    // means a non-null list was read.
                    storageClasses = listOfVehicleStorageClassAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("storageClasses", "storage_classes", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> storingItems = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("storingItems", "storing_items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects or arrays included, so the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff003f is -1 with bits 6–15 (0xFFC0) cleared, so it matches only when all ten
        // defaulted keys appeared. Example: a body lacking only search_id ends with mask0 =
        // 0xFFFF103F and takes the reflective branch. The storageClasses cast holds because this
        // branch requires bit 0x8000 cleared.
        return if (mask0 == 0xffff003f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ReservationRequest(
                    counteroffer = counteroffer ?: throw Util.missingProperty("counteroffer",
                    "counteroffer", reader),
                    paymentToken = paymentToken,
                    chargeMethodId = chargeMethodId,
                    reservation = reservation ?: throw Util.missingProperty("reservation",
                    "reservation", reader),
                    secondaryContactInfo = secondaryContactInfo ?: throw
                    Util.missingProperty("secondaryContactInfo", "secondary_contact_info",
                    reader),
                    duration = duration,
                    listingPosition = listingPosition,
                    vehicleTypeParams = vehicleTypeParams,
                    vehicles = vehicles,
                    policyId = policyId,
                    quoteId = quoteId,
                    protectionPlanDeclined = protectionPlanDeclined,
                    searchId = searchId,
                    termsOfServiceAccepted = termsOfServiceAccepted,
                    pppCategory = pppCategory,
                    storageClasses = storageClasses as List<VehicleStorageClass>,
                    storingItems = storingItems ?: throw
                    Util.missingProperty("storingItems", "storing_items", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructorRef = this.constructorRef ?:
                    ReservationRequest::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    CreateReservation::class.java, SecondaryContactInfo::class.java,
                    String::class.java, Int::class.javaObjectType, List::class.java,
                    List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caching means getDeclaredConstructor normally runs once per adapter. Its
                // parameter list mirrors the 17 properties in order, then an int mask and the
                // marker type.
                this.constructorRef = it
            }
            // Required properties are still checked for absence; mask0 fills the mask slot and
            // null the marker slot. For example, an absent storage_classes passes null with bit
            // 0x8000 set, so the constructor substitutes emptyList().
            constructorRef.newInstance(counteroffer ?: throw Util.missingProperty("counteroffer",
                    "counteroffer", reader), paymentToken, chargeMethodId, reservation ?:
                    throw Util.missingProperty("reservation", "reservation", reader),
                    secondaryContactInfo ?: throw Util.missingProperty("secondaryContactInfo",
                    "secondary_contact_info", reader), duration, listingPosition,
                    vehicleTypeParams, vehicles, policyId, quoteId, protectionPlanDeclined,
                    searchId, termsOfServiceAccepted, pppCategory, storageClasses, storingItems
                    ?: throw Util.missingProperty("storingItems", "storing_items", reader),
                    mask0, null)
        }
    }

    /**
     * Properties are written in declaration order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value: ReservationRequest?) {
        if (value == null) {
            // Only a non-null value can be written; a caller that may hold null must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even for null properties; whether those null entries reach the
        // output depends on the writer's serializeNulls setting. An empty storageClasses list is
        // written as [].
        writer.beginObject()
        writer.name("counteroffer")
        intAdapter.toJson(writer, value.counteroffer)
        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value.paymentToken)
        writer.name("payment_method_id")
        nullableStringAdapter.toJson(writer, value.chargeMethodId)
        writer.name("reservation")
        createReservationAdapter.toJson(writer, value.reservation)
        writer.name("secondary_contact_info")
        secondaryContactInfoAdapter.toJson(writer, value.secondaryContactInfo)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value.duration)
        writer.name("search_position")
        nullableIntAdapter.toJson(writer, value.listingPosition)
        writer.name("vehicle_types")
        nullableListOfStringAdapter.toJson(writer, value.vehicleTypeParams)
        writer.name("vehicles")
        nullableListOfVehicleInfoAdapter.toJson(writer, value.vehicles)
        writer.name("policy_id")
        nullableStringAdapter.toJson(writer, value.policyId)
        writer.name("subscribed_quote_id")
        nullableStringAdapter.toJson(writer, value.quoteId)
        writer.name("protection_plan_decline")
        nullableStringAdapter.toJson(writer, value.protectionPlanDeclined)
        writer.name("search_id")
        nullableStringAdapter.toJson(writer, value.searchId)
        writer.name("terms_of_service_accepted")
        nullableBooleanAdapter.toJson(writer, value.termsOfServiceAccepted)
        writer.name("ppp_category")
        nullableStringAdapter.toJson(writer, value.pppCategory)
        writer.name("storage_classes")
        listOfVehicleStorageClassAdapter.toJson(writer, value.storageClasses)
        writer.name("storing_items")
        booleanAdapter.toJson(writer, value.storingItems)
        writer.endObject()
    }

    /**
     * The 40 only presizes the builder.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(ReservationRequest)") }
}
