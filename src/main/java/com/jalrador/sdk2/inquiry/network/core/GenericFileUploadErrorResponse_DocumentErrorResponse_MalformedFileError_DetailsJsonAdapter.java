/*
 * Reads and writes the details object of a malformed-file error, which carries no properties.
 * fromJson consumes one JSON object, discards every key and value, and returns a new empty
 * Details. toJson always writes {}. The Moshi instance is not used, because there are no nested
 * values to delegate to.
 */
package com.jalrador.sdk2.inquiry.network.core;

import java.io.IOException;
import com.jalrador.sdk2.inquiry.network.ErrorResponse;
import com.jalrador.sdk2.inquiry.network.GenericFileUploadErrorResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class GenericFileUploadErrorResponse_DocumentErrorResponse_MalformedFileError_DetailsJsonAdapter extends JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError.Details> {
    /**
     * With no names, selectName can only return -1, so every key takes the skip path.
     */
    private final JsonReader.Options options = JsonReader.Options.of();

    public GenericFileUploadErrorResponse_DocumentErrorResponse_MalformedFileError_DetailsJsonAdapter(Moshi moshi) {
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError.Details)";
    }

    @Override
    public GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError.Details fromJson(JsonReader jsonReader) throws IOException {
        // Input that is not a JSON object, such as "details": "text", fails here instead of being
        // skipped.
        jsonReader.beginObject();
        // No known properties: every entry is skipped.
        while (jsonReader.hasNext()) {
            if (jsonReader.selectName(this.options) == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Nothing from the input is kept, so {"a":1} and {} give equivalent results.
        return new GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError.Details();
    }

    @Override
    public void toJson(JsonWriter jsonWriter, GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError.Details details) throws IOException {
        // Null is rejected here; nullSafe() is needed to write it as JSON null.
        if (details == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The output is always an empty object, so any keys that were skipped on read are gone
        // after a round trip.
        jsonWriter.beginObject();
        jsonWriter.endObject();
    }
}
