/*
 * Converts DeviceRegistrationRequest to and from a JSON object with the keys registration_id,
 * device_type and user_id. Reading stores each recognized key in a nullable local and builds the
 * object only after endObject. So a key given as JSON null fails at once, while a key that never
 * appears fails at the end. The key table and the two delegate adapters are built once from the
 * Moshi instance and reused by every call.
 */
package com.gardarel.repositories.network.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceRegistrationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceRegistrationRequest>() {
    /**
     * The order of these keys fixes the indexes that selectName returns in fromJson:
     * registration_id is 0, device_type is 1 and user_id is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("registration_id", "device_type",
            "user_id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "registrationId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): DeviceRegistrationRequest {
        var registrationId: String? = null
        var deviceType: String? = null
        var userId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not in options yields -1 and is skipped along with its value, including
            // nested objects. A repeated key overwrites the earlier value, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> registrationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("registrationId", "registration_id", reader)
                1 -> deviceType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceType", "device_type", reader)
                2 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys must have been seen. For example,
        // {"registration_id":"a","device_type":"b"} reaches here with userId still null, so
        // missingProperty is thrown for user_id.
        return DeviceRegistrationRequest(
                registrationId = registrationId ?: throw Util.missingProperty("registrationId",
                        "registration_id", reader),
                deviceType = deviceType ?: throw Util.missingProperty("deviceType", "device_type",
                        reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    /**
     * A null value is refused rather than written as JSON null; the message points callers to the
     * nullSafe wrapper for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_m: DeviceRegistrationRequest?) {
        if (value_m == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registration_id")
        stringAdapter.toJson(writer, value_m.registrationId)
        writer.name("device_type")
        stringAdapter.toJson(writer, value_m.deviceType)
        writer.name("user_id")
        intAdapter.toJson(writer, value_m.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceRegistrationRequest)"
}
