/*
 * Converts between JSON objects and UserOrganization with Moshi; id and name are required, and the
 * five other fields have constructor defaults. fromJson records in a bit mask which optional keys
 * were seen. If all five were seen, it calls the constructor directly; otherwise it calls the
 * Kotlin synthetic defaults constructor by reflection, so the missing fields take their defaults.
 * That constructor is looked up once and cached in constructorRef for later calls, while toJson
 * writes the fields in declaration order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import messaging.JsonIntWriter

class UserOrganizationJsonAdapter(moshi: Moshi) : JsonAdapter<UserOrganization>() {

    /**
     * selectName reports a key as its index in this list, so both the branch numbers and the mask
     * bits in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "immediate_payout_enabled",
        "multi_bank_enabled",
        "recurrence_day_of_month",
        "tos_conflict_doc",
        "tos_link",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * javaObjectType gives the boxed classes, so the nullable adapters can return and accept null
     * for these fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "immediatePayoutEnabled")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "recurrenceDayOfMonth")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tosConflictDoc")

    /**
     * Marked volatile so a constructor cached by one thread is visible to others. If two threads
     * miss at once, each looks it up and the last write wins, which leaves the same constructor
     * cached either way.
     */
    @Volatile
    private var constructorRef: Constructor<UserOrganization>? = null

    override fun fromJson(reader: JsonReader): UserOrganization {
        var id: Int? = null
        var name: String? = null
        var immediatePayoutEnabled: Boolean? = null
        var multiBankEnabled: Boolean? = null
        var recurrenceDayOfMonth: Int? = null
        var tosConflictDoc: String? = null
        var tosLink: String? = null
        // Starts with all 32 bits set. Reading an optional key clears the bit at its parameter
        // index, 2 through 6, and any bit left set later tells the defaults constructor to use
        // that parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> {
                    immediatePayoutEnabled = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed on rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    multiBankEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    recurrenceDayOfMonth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    tosConflictDoc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    tosLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffff83 is -1 with bits 2 to 6 cleared, meaning all five optional keys appeared. For
        // example, an object without tos_link leaves bit 6 set, which gives 0xffffffc3 and takes
        // the reflective path.
        return if (mask0 == 0xffffff83.toInt()) {
            // All parameters with defaults are set, call the constructor directly
            UserOrganization(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                immediatePayoutEnabled = immediatePayoutEnabled,
                multiBankEnabled = multiBankEnabled,
                recurrenceDayOfMonth = recurrenceDayOfMonth,
                tosConflictDoc = tosConflictDoc,
                tosLink = tosLink,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef
                ?: UserOrganization::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the seven properties, then the mask as a
            // primitive int, then null for the marker parameter. id and name are still checked
            // here, because the mask carries no bits for required fields.
            localConstructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                immediatePayoutEnabled,
                multiBankEnabled,
                recurrenceDayOfMonth,
                tosConflictDoc,
                tosLink,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserOrganization?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        JsonIntWriter.writeIntField(value_.id, intAdapter, writer, "name")
        stringAdapter.toJson(writer, value_.name)
        // Each nullable field is handed to its adapter even when null, so these keys appear as
        // null pairs only if the writer serializes nulls.
        writer.name("immediate_payout_enabled")
        nullableBooleanAdapter.toJson(writer, value_.immediatePayoutEnabled)
        writer.name("multi_bank_enabled")
        nullableBooleanAdapter.toJson(writer, value_.multiBankEnabled)
        writer.name("recurrence_day_of_month")
        nullableIntAdapter.toJson(writer, value_.recurrenceDayOfMonth)
        writer.name("tos_conflict_doc")
        nullableStringAdapter.toJson(writer, value_.tosConflictDoc)
        writer.name("tos_link")
        nullableStringAdapter.toJson(writer, value_.tosLink)
        writer.endObject()
    }

    /**
     * 38 is the exact length of GeneratedJsonAdapter(UserOrganization), which is 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("UserOrganization")
        append(')')
    }
}
