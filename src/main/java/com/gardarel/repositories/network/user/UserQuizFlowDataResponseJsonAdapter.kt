/*
 * Reads and writes UserQuizFlowDataResponse as a JSON object with two optional keys, passing each
 * value to an adapter fetched from the Moshi instance. fromJson keeps the last value seen for each
 * key. It never rejects an absent or null value, so an empty object yields a response with both
 * fields null.
 */
package com.gardarel.repositories.network.user

import com.gardarel.models.Reservation
import com.gardarel.models.StorageClassInfoNW
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserQuizFlowDataResponseJsonAdapter(

    moshi: Moshi
) : JsonAdapter<UserQuizFlowDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "quiz_flow_data",

        "reservation"
    )

    /**
     * Types.newParameterizedType builds the List<StorageClassInfoNW> type, so Moshi returns a list
     * adapter for that element type rather than one for a raw List.
     */
    private val nullableListOfStorageClassInfoNWAdapter:
        JsonAdapter<List<StorageClassInfoNW>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StorageClassInfoNW::class.java
            ),
            emptySet(),
            "quizFlowData"
        )

    private val nullableReservationAdapter: JsonAdapter<Reservation?> = moshi.adapter(
        Reservation::class.java,
        emptySet(),
        "reservation"
    )

    override fun fromJson(reader: JsonReader): UserQuizFlowDataResponse {
        reader.beginObject()

        var quizFlowData: List<StorageClassInfoNW>? = null
        var reservation: Reservation? = null
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
                // The delegate's result is stored without a null check, so a null goes straight
                // into the model.
                0 -> quizFlowData = nullableListOfStorageClassInfoNWAdapter.fromJson(reader)
                1 -> reservation = nullableReservationAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return UserQuizFlowDataResponse(
            quizFlowData = quizFlowData,
            reservation = reservation
        )
    }

    /**
     * Unlike the fields, the response itself must not be null here.
     */
    override fun toJson(writer: JsonWriter, value: UserQuizFlowDataResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("quiz_flow_data")
        nullableListOfStorageClassInfoNWAdapter.toJson(writer, value.quizFlowData)
        writer.name("reservation")
        nullableReservationAdapter.toJson(writer, value.reservation)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 characters for the prefix, 24 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UserQuizFlowDataResponse").append(')')
    }
}
