/*
 * Converts the StripeSecrets model to and from a JSON object whose four string keys are the
 * snake_case names of its fields. fromJson matches each key against the options table, reads every
 * value through one shared string adapter into local variables, and builds the model only after
 * the object closes. toJson writes the same four keys back in a fixed order. A null value, or a
 * key that is missing or null, raises an exception rather than producing a partial model.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripeSecretsJsonAdapter(

    moshi: Moshi
) : JsonAdapter<StripeSecrets>() {
    /**
     * Order matters here: selectName returns the position of the matched key, so customer_id is 0
     * and setup_intent_secret is 3, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customer_id",

        "ephemeral_key_secret",

        "publishable_key",

        "setup_intent_secret"
    )

    /**
     * One String adapter serves all four fields, though only customerId is passed as the field
     * name for the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "customerId"
    )

    override fun fromJson(reader: JsonReader): StripeSecrets {
        reader.beginObject()

        var customerId: String? = null
        var ephemeralKeySecret: String? = null
        var publishableKey: String? = null
        var setupIntentSecret: String? = null
        // If a key appears twice, its later value overwrites the earlier one. An unknown key gives
        // -1 and is skipped along with its value.
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the four keys fails at once with unexpectedNull, which
                // names both the Kotlin property and the JSON key.
                0 -> customerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customerId", "customer_id", reader)
                1 -> ephemeralKeySecret = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "ephemeralKeySecret",
                        "ephemeral_key_secret",
                        reader
                    )
                2 -> publishableKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publishableKey", "publishable_key", reader)
                3 -> setupIntentSecret = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "setupIntentSecret",
                        "setup_intent_secret",
                        reader
                    )
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, so missingProperty is thrown. For
        // example, an object holding only customer_id fails on ephemeral_key_secret.
        return StripeSecrets(
            customerId = customerId
                ?: throw Util.missingProperty("customerId", "customer_id", reader),
            ephemeralKeySecret = ephemeralKeySecret
                ?: throw Util.missingProperty(
                    "ephemeralKeySecret",
                    "ephemeral_key_secret",
                    reader
                ),
            publishableKey = publishableKey
                ?: throw Util.missingProperty("publishableKey", "publishable_key", reader),
            setupIntentSecret = setupIntentSecret
                ?: throw Util.missingProperty("setupIntentSecret", "setup_intent_secret", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StripeSecrets?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("customer_id")
        stringAdapter.toJson(writer, value.customerId)
        writer.name("ephemeral_key_secret")
        stringAdapter.toJson(writer, value.ephemeralKeySecret)
        writer.name("publishable_key")
        stringAdapter.toJson(writer, value.publishableKey)
        writer.name("setup_intent_secret")
        stringAdapter.toJson(writer, value.setupIntentSecret)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 characters for the prefix, 13 for StripeSecrets and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StripeSecrets").append(')')
    }
}
