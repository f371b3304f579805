/*
 * Converts the field-not-found error between JSON and ErrorResponse.Error.FieldNotFoundError using
 * Moshi. Both the title and details fields go through one nullable String adapter. Reading fills
 * those fields from a JSON object, and writing emits them back under the same names in a fixed
 * order.
 */
package com.jalrador.sdk2.inquiry.network.core;

import com.jalrador.sdk2.inquiry.network.ErrorResponse;
import com.jalrador.sdk2.inquiry.network.GenericFileUploadErrorResponse;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.EmptySet;

public final class ErrorResponse_Error_FieldNotFoundErrorJsonAdapter extends JsonAdapter<ErrorResponse.Error.FieldNotFoundError> {
    /**
     * Index 0 maps to "title" and index 1 maps to "details". The branches in fromJson rely on this
     * order.
     */
    private final JsonReader.Options options = JsonReader.Options.of("title", "details");

    private final JsonAdapter<String> nullableStringAdapter;

    public ErrorResponse_Error_FieldNotFoundErrorJsonAdapter(Moshi moshi) {
        // A single adapter serves both fields because both are nullable Strings. "title" is only
        // the field name given for the lookup.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ErrorResponse.Error.FieldNotFoundError)";
    }

    @Override
    public ErrorResponse.Error.FieldNotFoundError fromJson(JsonReader reader) throws IOException {
        // beginObject fails on any input that is not a JSON object, so a bare string or array
        // never reaches the loop.
        reader.beginObject();
        String title = null;
        String details = null;
        while (reader.hasNext()) {
            int i = reader.selectName(options);
            // Names outside the options give -1, and both the name and its value are skipped. For
            // example, {"title":"A","code":3} yields title "A" with details null.
            if (i == -1) {
                reader.skipName();
                reader.skipValue();
            } else {
                // If a key appears twice, the later value overwrites the earlier one. A key that
                // never appears leaves its field null.
                if (i == 0) {
                    title = nullableStringAdapter.fromJson(reader);
                } else if (i == 1) {
                    details = nullableStringAdapter.fromJson(reader);
                }
            }
        }
        reader.endObject();
        return new ErrorResponse.Error.FieldNotFoundError(title, details);
    }

    @Override
    public void toJson(JsonWriter writer, ErrorResponse.Error.FieldNotFoundError value_) throws IOException {
        // Only the object itself must be non-null. Its title and details may be null and are
        // passed to the nullable adapter as they are.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, value_.getTitle());
        writer.name("details");
        this.nullableStringAdapter.toJson(writer, value_.getDetails());
        writer.endObject();
    }
}
