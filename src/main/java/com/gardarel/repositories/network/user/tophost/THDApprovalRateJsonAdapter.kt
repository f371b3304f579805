/*
 * Translates THDApprovalRate to and from a JSON object with requirement_met, approval_rate and
 * approval_rate_requirement. fromJson gathers each key into a nullable local and skips unknown
 * keys. After endObject it demands the boolean and the required rate but passes approval_rate
 * through, so a null and an absent key both give null. toJson writes the three keys in declaration
 * order. Each field has its own adapter because their null handling differs.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class THDApprovalRateJsonAdapter(moshi: Moshi) : JsonAdapter<THDApprovalRate?>() {
    /**
     * Positions 0, 1 and 2 must stay aligned with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requirement_met", "approval_rate", "approval_rate_requirement")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "requirementMet")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "approvalRate")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "approvalRateRequirement")

    override fun fromJson(reader: JsonReader): THDApprovalRate? {
        var requirementMet: Boolean? = null
        var approvalRate: Double? = null
        var approvalRateRequirement: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> requirementMet =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requirementMet", "requirement_met", reader)
                // There is no elvis here: an explicit null is stored, and a later duplicate key
                // overwrites it.
                1 -> approvalRate = nullableDoubleAdapter.fromJson(reader)
                2 -> approvalRateRequirement =
                    doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("approvalRateRequirement", "approval_rate_requirement", reader)
            }
        }
        reader.endObject()
        // requirement_met and approval_rate_requirement throw if missing; approval_rate stays null
        // when its key never appeared.
        return THDApprovalRate(
            requirementMet = requirementMet ?: throw Util.missingProperty("requirementMet", "requirement_met", reader),
            approvalRate = approvalRate,
            approvalRateRequirement =
            approvalRateRequirement
                ?: throw Util.missingProperty("approvalRateRequirement", "approval_rate_requirement", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: THDApprovalRate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requirement_met")
        booleanAdapter.toJson(writer, value.requirementMet)
        writer.name("approval_rate")
        // A null rate is handed to the nullable adapter rather than rejected.
        nullableDoubleAdapter.toJson(writer, value.approvalRate)
        writer.name("approval_rate_requirement")
        doubleAdapter.toJson(writer, value.approvalRateRequirement)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("THDApprovalRate")
            append(')')
        }
    }
}
