/*
 * Handles JSON for the details object of a malformed-PDF error, which defines no fields. fromJson
 * opens the object, throws away every entry and returns a new empty Details. toJson writes an
 * empty object once the value is known to be non-null. Because no field data is kept, reading and
 * then writing turns any input object into {}.
 */
package com.jalrador.sdk2.inquiry.network.core;

import java.io.IOException;
import com.jalrador.sdk2.inquiry.network.ErrorResponse;
import com.jalrador.sdk2.inquiry.network.GenericFileUploadErrorResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class GenericFileUploadErrorResponse_DocumentErrorResponse_MalformedPdfError_DetailsJsonAdapter extends JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedPdfError.Details> {
    /**
     * No names are registered, so selectName cannot match and returns -1 for each key.
     */
    private final JsonReader.Options options = JsonReader.Options.of();

    public GenericFileUploadErrorResponse_DocumentErrorResponse_MalformedPdfError_DetailsJsonAdapter(Moshi moshi) {
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedPdfError.Details)";
    }

    @Override
    public GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedPdfError.Details fromJson(JsonReader jsonReader) throws IOException {
        // Fails unless the next token starts an object, so a JSON null or a scalar is not accepted
        // here.
        jsonReader.beginObject();
        // No known properties: every entry is skipped.
        while (jsonReader.hasNext()) {
            if (jsonReader.selectName(this.options) == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        // Closing the object consumes its end, leaving the reader at whatever follows the details
        // value in the enclosing document.
        jsonReader.endObject();
        return new GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedPdfError.Details();
    }

    @Override
    public void toJson(JsonWriter jsonWriter, GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedPdfError.Details details) throws IOException {
        // Throws for null instead of writing JSON null; use nullSafe() when the value may be
        // absent.
        if (details == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writes {} whatever the value held, mirroring a read that keeps no data.
        jsonWriter.beginObject();
        jsonWriter.endObject();
    }
}
