/*
 * Reads and writes ProtectionPlanQuote as JSON with eight keys. fromJson gathers values in
 * nullable locals and tracks, in a bit mask, which of the three defaulted properties were present.
 * When all three were present, it calls the ordinary constructor. Otherwise it calls Kotlin's
 * defaults constructor through reflection, so the declared defaults fill the absent ones. Required
 * fields throw missingProperty when absent and unexpectedNull when given as JSON null.
 */
package com.gardarel.repositories.network.protection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProtectionPlanQuoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProtectionPlanQuote>() {
    /**
     * Indices 0 to 7 here are the when branches in fromJson. They also match the constructor
     * parameter positions used as bits in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quote_id", "name", "subtitle", "limit",
        "deductible", "price", "eligible_for_upgrade", "prorated_price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "quoteId")

    /**
     * Same String type as stringAdapter, but the declared type is nullable, so a JSON null for
     * subtitle is accepted instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "protectionLimit")

    private val deductibleAdapter: JsonAdapter<Deductible> = moshi.adapter(Deductible::class.java,
        emptySet(), "deductible")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "priceCents")

    /**
     * The boxed Boolean type lets a JSON null pass through as null rather than failing like a
     * primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "eligibleForUpgrade")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "proratedPriceCents")

    /**
     * Caches the reflective defaults constructor after its first lookup. Volatile makes a stored
     * reference visible to other threads reading this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<ProtectionPlanQuote>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(ProtectionPlanQuote)"

    public override fun fromJson(reader: JsonReader): ProtectionPlanQuote {
        var quoteId: String? = null
        var name: String? = null
        var subtitle: String? = null
        var protectionLimit: Double? = null
        var deductible: Deductible? = null
        var priceCents: Int? = null
        var eligibleForUpgrade: Boolean? = null
        var proratedPriceCents: Int? = null
        // All bits start set. A bit is cleared only when its defaulted key is read, so a set bit
        // means "use the default" for that parameter position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> quoteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quoteId",
                    "quote_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                2 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, the subtitle position. This is recorded even when the JSON
                    // value is null, so an explicit null overrides the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // The primitive double adapter gives null for a JSON null, which becomes an
                // unexpected-null error here.
                3 -> protectionLimit = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("protectionLimit",
                    "limit", reader)
                4 -> deductible = deductibleAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("deductible", "deductible", reader)
                5 -> priceCents = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("priceCents", "price", reader)
                6 -> {
                    eligibleForUpgrade = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 6, the eligibleForUpgrade position. An explicit JSON null is kept
                    // as null instead of the default true.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    proratedPriceCents = nullableIntAdapter.fromJson(reader)
                    // Clears bit 7, the proratedPriceCents position.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff3b is all ones with bits 2, 6 and 7 cleared, meaning all three defaulted keys
        // were present. For example, JSON lacking eligible_for_upgrade leaves mask0 at 0xffffff7b
        // and takes the reflective branch.
        return if (mask0 == 0xffffff3b.toInt()) {
            ProtectionPlanQuote(
                quoteId = quoteId ?: throw Util.missingProperty("quoteId", "quote_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                subtitle = subtitle,
                protectionLimit = protectionLimit ?: throw Util.missingProperty("protectionLimit",
                    "limit", reader),
                deductible = deductible ?: throw Util.missingProperty("deductible", "deductible",
                    reader),
                priceCents = priceCents ?: throw Util.missingProperty("priceCents", "price", reader),
                eligibleForUpgrade = eligibleForUpgrade,
                proratedPriceCents = proratedPriceCents
            )
        } else {
            // The defaults constructor takes the eight properties, then an Int mask, then the
            // marker type. It is looked up on first use and stored in constructorRef.
            val localConstructorRef = this.constructorRef ?:
                ProtectionPlanQuote::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Double::class.javaPrimitiveType,
                        Deductible::class.java, Int::class.javaPrimitiveType, Boolean::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // For parameters whose mask bit is set, the constructor ignores the null passed and
            // uses the declared default, such as true for eligibleForUpgrade. The trailing null
            // fills the marker slot.
            localConstructorRef.newInstance(
                quoteId ?: throw Util.missingProperty("quoteId", "quote_id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                subtitle,
                protectionLimit ?: throw Util.missingProperty("protectionLimit", "limit", reader),
                deductible ?: throw Util.missingProperty("deductible", "deductible", reader),
                priceCents ?: throw Util.missingProperty("priceCents", "price", reader),
                eligibleForUpgrade,
                proratedPriceCents,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eight keys in declaration order. The three nullable fields go through nullable
     * adapters, so a null value is handed to the writer instead of being rejected.
     */
    public override fun toJson(writer: JsonWriter, value_: ProtectionPlanQuote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quote_id")
        stringAdapter.toJson(writer, value_.quoteId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("limit")
        doubleAdapter.toJson(writer, value_.protectionLimit)
        writer.name("deductible")
        deductibleAdapter.toJson(writer, value_.deductible)
        writer.name("price")
        intAdapter.toJson(writer, value_.priceCents)
        writer.name("eligible_for_upgrade")
        nullableBooleanAdapter.toJson(writer, value_.eligibleForUpgrade)
        writer.name("prorated_price")
        nullableIntAdapter.toJson(writer, value_.proratedPriceCents)
        writer.endObject()
    }
}
