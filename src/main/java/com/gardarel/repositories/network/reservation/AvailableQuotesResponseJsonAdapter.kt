/*
 * Moshi adapter for AvailableQuotesResponse that handles the one defaulted constructor parameter,
 * isWithinGracePeriod. fromJson collects fields into locals and tracks in mask0 whether that
 * parameter was seen. If it was, the primary constructor is called directly. If not, a cached
 * reflective handle to Kotlin's synthetic defaults constructor is used so the declared default
 * applies. toJson writes all five keys in a fixed order.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailableQuotesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableQuotesResponse>() {

    @Volatile
    private var constructorRef: Constructor<AvailableQuotesResponse>? = null

    /**
     * Positions here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "policy_id",
            "upgrade_deadline",
            "effective_date",
            "is_within_grace_period",
            "quotes"
        )

    /**
     * Used for both policy_id and upgrade_deadline.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "policyId"
        )

    /**
     * Primitive long adapter, so a JSON null for effective_date comes back as null and is rejected
     * in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "effectiveDateTimeEpochSec"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isWithinGracePeriod"
        )

    /**
     * Parameterized as List<ProtectionPlanQuote>, so element decoding is delegated to whatever
     * adapter Moshi has for ProtectionPlanQuote.
     */
    private val listOfProtectionPlanQuoteAdapter: JsonAdapter<List<ProtectionPlanQuote>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProtectionPlanQuote::class.java),
            emptySet(),
            "quotes"
        )

    override fun fromJson(reader: JsonReader): AvailableQuotesResponse {
        var policyId: String? = null
        var upgradeDeadlineString: String? = null
        var effectiveDateTimeEpochSec: Long? = null
        var isWithinGracePeriod: Boolean? = null
        var quotes: List<ProtectionPlanQuote>? = null
        // All bits set means every defaulted parameter is still absent; bit 3 matches
        // isWithinGracePeriod's position in the constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, and a duplicate key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    policyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "policyId", "policy_id", reader
                    )
                }
                1 -> {
                    upgradeDeadlineString =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "upgradeDeadlineString", "upgrade_deadline", reader
                        )
                }
                2 -> {
                    effectiveDateTimeEpochSec =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "effectiveDateTimeEpochSec", "effective_date", reader
                        )
                }
                3 -> {
                    // An explicit JSON null also counts as present and clears the bit.
                    isWithinGracePeriod = nullableBooleanAdapter.fromJson(reader)
                    // Clear the bit of the defaulted parameter once it has been read
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    quotes = listOfProtectionPlanQuoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quotes", "quotes", reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 3 cleared is -9, so this branch runs only when is_within_grace_period
        // appeared in the input.
        if (mask0 == (1 shl 3).inv()) {
            return AvailableQuotesResponse(
                policyId = policyId ?: throw Util.missingProperty("policyId", "policy_id", reader),
                upgradeDeadlineString = upgradeDeadlineString
                    ?: throw Util.missingProperty(
                        "upgradeDeadlineString",
                        "upgrade_deadline",
                        reader
                    ),
                effectiveDateTimeEpochSec = effectiveDateTimeEpochSec
                    ?: throw Util.missingProperty(
                        "effectiveDateTimeEpochSec",
                        "effective_date",
                        reader
                    ),
                isWithinGracePeriod = isWithinGracePeriod,
                quotes = quotes ?: throw Util.missingProperty("quotes", "quotes", reader)
            )
        }
        // Use the synthetic defaults constructor so absent parameters take their default values
        val localConstructor: Constructor<AvailableQuotesResponse> = this.constructorRef
            ?: AvailableQuotesResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with their defaults,
        // and the trailing null fills its DefaultConstructorMarker slot. Required fields are still
        // checked before the call.
        return localConstructor.newInstance(
            policyId ?: throw Util.missingProperty("policyId", "policy_id", reader),
            upgradeDeadlineString
                ?: throw Util.missingProperty(
                    "upgradeDeadlineString",
                    "upgrade_deadline",
                    reader
                ),
            effectiveDateTimeEpochSec
                ?: throw Util.missingProperty(
                    "effectiveDateTimeEpochSec",
                    "effective_date",
                    reader
                ),
            isWithinGracePeriod,
            quotes ?: throw Util.missingProperty("quotes", "quotes", reader),
            mask0,
            null
        )
    }

    /**
     * Always writes is_within_grace_period, even if it held its default; a null value follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AvailableQuotesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policy_id")
        stringAdapter.toJson(writer, value_.policyId)
        writer.name("upgrade_deadline")
        stringAdapter.toJson(writer, value_.upgradeDeadlineString)
        writer.name("effective_date")
        longAdapter.toJson(writer, value_.effectiveDateTimeEpochSec)
        writer.name("is_within_grace_period")
        nullableBooleanAdapter.toJson(writer, value_.isWithinGracePeriod)
        writer.name("quotes")
        listOfProtectionPlanQuoteAdapter.toJson(writer, value_.quotes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AvailableQuotesResponse)"
}
