/*
 * Converts between a JSON object with "title" and "details" string members and a
 * RateLimitExceededError, in both directions. A single nullable string adapter, fetched from the
 * Moshi instance at construction, reads and writes both members. The prebuilt options table lets
 * fromJson match member names by index instead of comparing strings.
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

import kotlin.collections.EmptySet;

public final class ErrorResponse_Error_RateLimitExceededErrorJsonAdapter extends JsonAdapter<ErrorResponse.Error.RateLimitExceededError> {
    /**
     * Order matters: selectName returns 0 for "title" and 1 for "details", and fromJson maps those
     * indexes to str and str2.
     */
    private final JsonReader.Options options = JsonReader.Options.of("title", "details");
    private final JsonAdapter<String> nullableStringAdapter;

    public ErrorResponse_Error_RateLimitExceededErrorJsonAdapter(Moshi checkoutState) {
        // EmptySet.INSTANCE passes no qualifier annotations, so the plain String adapter serves
        // both fields.
        this.nullableStringAdapter = checkoutState.adapter(String.class, EmptySet.INSTANCE, "title");
    }

    public String toString() {
        return "GeneratedJsonAdapter(ErrorResponse.Error.RateLimitExceededError)";
    }

    @Override
    public ErrorResponse.Error.RateLimitExceededError fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        while (jsonReader.hasNext()) {
            // A result of -1 means the name is not in options. For example, {"title":"Slow
            // down","code":429} sets str to "Slow down" and skips both the "code" name and its
            // value.
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        str2 = this.nullableStringAdapter.fromJson(jsonReader);
                    }
                } else {
                    str = this.nullableStringAdapter.fromJson(jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Members missing from the input stay null, so {} yields an error with both fields null.
        // If a name appears twice, its last value wins.
        return new ErrorResponse.Error.RateLimitExceededError(str, str2);
    }

    @Override
    public void toJson(JsonWriter moshiOptionsMenu, ErrorResponse.Error.RateLimitExceededError rateLimitExceededError) throws IOException {
        // Null is rejected, so callers that need null must wrap this adapter with nullSafe(). Both
        // names are always written, title first, even when their values are null.
        Objects.requireNonNull(rateLimitExceededError, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        moshiOptionsMenu.beginObject();
        moshiOptionsMenu.name("title");
        this.nullableStringAdapter.toJson(moshiOptionsMenu, rateLimitExceededError.getTitle());
        moshiOptionsMenu.name("details");
        this.nullableStringAdapter.toJson(moshiOptionsMenu, rateLimitExceededError.getDetails());
        moshiOptionsMenu.endObject();
    }
}
