/*
 * Converts a malformed-file error between JSON and its object form using Moshi. fromJson walks one
 * JSON object, matches each key against the three names in options, and hands string values to
 * stringAdapter and the nested object to detailsAdapter. It builds the result only after the whole
 * object is read and all three values are present and non-null. toJson writes the same three keys
 * in a fixed order. Both delegate adapters are looked up once in the constructor and reused on
 * every call.
 */
package com.jalrador.sdk2.inquiry.network.core;

import java.io.IOException;
import com.jalrador.sdk2.inquiry.network.ErrorResponse;
import com.jalrador.sdk2.inquiry.network.GenericFileUploadErrorResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class GenericFileUploadErrorResponse_DocumentErrorResponse_MalformedFileErrorJsonAdapter extends JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError> {
    /**
     * The index of each name here (title 0, code 1, details 2) is what selectName returns, so the
     * switch cases in fromJson must follow this order; reordering only one side would store values
     * in the wrong fields.
     */
    private final JsonReader.Options options = JsonReader.Options.of("title", "code", "details");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError.Details> detailsAdapter;

    public GenericFileUploadErrorResponse_DocumentErrorResponse_MalformedFileErrorJsonAdapter(Moshi moshi) {
        Class<String> stringClass = String.class;
        // An empty annotation set asks Moshi for the plain, unqualified adapter of each type.
        EmptySet annotations = EmptySet.INSTANCE;
        // One String adapter serves both title and code; the last argument only names the field
        // Moshi reports if this lookup fails.
        this.stringAdapter = moshi.adapter(stringClass, annotations, "title");
        this.detailsAdapter = moshi.adapter(GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError.Details.class, annotations, "details");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError)";
    }

    @Override
    public GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String title = null;
        String code = null;
        GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError.Details details = null;
        while (jsonReader.hasNext()) {
            // Returns the matched name's position in options, or -1 for a key not listed there.
            int index = jsonReader.selectName(this.options);
            switch (index) {
                // Unknown keys are dropped with their values, so extra fields in the payload do
                // not cause an error.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    title = this.stringAdapter.fromJson(jsonReader);
                    // A key that is present with an explicit JSON null fails here with
                    // unexpectedNull, which is a different error from an absent key.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", jsonReader);
                    }
                    break;
                case 1:
                    code = this.stringAdapter.fromJson(jsonReader);
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", jsonReader);
                    }
                    break;
                case 2:
                    details = this.detailsAdapter.fromJson(jsonReader);
                    if (details == null) {
                        throw Util.unexpectedNull("details", "details", jsonReader);
                    }
                    break;
                // Never reached, because options holds exactly three names and every other key
                // yields -1.
                default:
                    break;
            }
        }
        // The object is closed before the presence checks, so a missing field is reported only
        // after the whole object is read; {"title":"x","code":"y"} passes the loop and then fails
        // on details.
        jsonReader.endObject();
        // If a key appears twice, the later value has overwritten the earlier one by this point.
        if (title == null) {
            throw Util.missingProperty("title", "title", jsonReader);
        }
        if (code == null) {
            throw Util.missingProperty("code", "code", jsonReader);
        }
        if (details == null) {
            throw Util.missingProperty("details", "details", jsonReader);
        }
        return new GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError(title, code, details);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, GenericFileUploadErrorResponse.DocumentErrorResponse.MalformedFileError malformedFileError) throws IOException {
        // A null value is rejected rather than written as JSON null; the caller must use
        // nullSafe() to allow it.
        if (malformedFileError == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("title");
        this.stringAdapter.toJson(jsonWriter, malformedFileError.getTitle());
        jsonWriter.name("code");
        this.stringAdapter.toJson(jsonWriter, malformedFileError.getCode());
        jsonWriter.name("details");
        this.detailsAdapter.toJson(jsonWriter, malformedFileError.getDetails());
        jsonWriter.endObject();
    }
}
