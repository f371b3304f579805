/*
 * Maps the details object of a malformed-image error to and from JSON, where the object has no
 * known fields. Reading requires a JSON object, skips all of its entries and yields a freshly
 * constructed empty Details. Writing ignores the value's contents apart from the null check and
 * emits {}. The constructor takes Moshi only to fit the adapter constructor shape, and stores
 * nothing.
 */
package com.jalrador.sdk2.inquiry.network.core;

import com.jalrador.sdk2.inquiry.network.ErrorResponse;
import com.jalrador.sdk2.inquiry.network.GenericFileUploadErrorResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

public final class GenericFileUploadErrorResponse_DocumentErrorResponse_MalformedImageError_DetailsJsonAdapter extends JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details> {
    /**
     * Empty options makes every selectName call return -1, so the loop below only ever skips.
     */
    private final JsonReader.Options options = JsonReader.Options.of();

    public GenericFileUploadErrorResponse_DocumentErrorResponse_MalformedImageError_DetailsJsonAdapter(Moshi moshi) {
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details)";
    }

    @Override
    public GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details fromJson(JsonReader jsonReader) throws IOException {
        // A non-object token here, for example an array or a string, throws rather than being
        // tolerated.
        jsonReader.beginObject();
        // No known properties: every entry is skipped.
        while (jsonReader.hasNext()) {
            // skipName then skipValue drops one key-value pair; nested objects or arrays in the
            // value are skipped whole.
            if (jsonReader.selectName(this.options) == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // A new instance is created on every call and holds none of the skipped input.
        GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details details = new GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details();
        return details;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedImageError.Details details) throws IOException {
        // A null value throws; wrapping the adapter with nullSafe() lets null pass as JSON null.
        if (details == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.endObject();
    }
}
