/*
 * Maps a Details object that has no fields to and from JSON. Reading accepts any object and
 * discards every member, and writing always emits an empty object. A round trip of {"max":5}
 * therefore yields {}.
 */
package com.jalrador.sdk2.inquiry.network.core;

import java.io.IOException;
import com.jalrador.sdk2.inquiry.network.ErrorResponse;
import com.jalrador.sdk2.inquiry.network.GenericFileUploadErrorResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

public final class GenericFileUploadErrorResponse_DocumentErrorResponse_FileLimitExceededError_DetailsJsonAdapter extends JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.FileLimitExceededError.Details> {
    /**
     * Because the table holds no names, selectName returns -1 for every member, so the loop below
     * skips each one.
     */
    private final JsonReader.Options options = JsonReader.Options.of(new String[0]);

    /**
     * The Moshi instance goes unused because there are no member values that need their own
     * adapters.
     */
    public GenericFileUploadErrorResponse_DocumentErrorResponse_FileLimitExceededError_DetailsJsonAdapter(Moshi checkoutState) {
    }

    public String toString() {
        return "GeneratedJsonAdapter(GenericFileUploadErrorResponse.DocumentErrorResponse.FileLimitExceededError.Details)";
    }

    @Override
    public GenericFileUploadErrorResponse.DocumentErrorResponse.FileLimitExceededError.Details fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            if (jsonReader.selectName(this.options) == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The input content never affects the result: any well-formed object, including {},
        // produces a new empty Details.
        return new GenericFileUploadErrorResponse.DocumentErrorResponse.FileLimitExceededError.Details();
    }

    @Override
    public void toJson(JsonWriter moshiOptionsMenu, GenericFileUploadErrorResponse.DocumentErrorResponse.FileLimitExceededError.Details details) throws IOException {
        // Null is rejected here; wrap this adapter with nullSafe() to allow it.
        Objects.requireNonNull(details, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        moshiOptionsMenu.beginObject();
        moshiOptionsMenu.endObject();
    }
}
