/*
 * Writes a boolean through the given Moshi adapter to the writer, then emits fieldName as a name
 * on that same writer.
 */
package app.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public class JsonBooleanWriter {
	static public void writeBooleanField(final boolean fieldValue, final JsonAdapter<Boolean> boolAdapter, final JsonWriter writer, final String fieldName) throws java.io.IOException {
		boolAdapter.toJson(writer, fieldValue);
		writer.name(fieldName);
	}
}
