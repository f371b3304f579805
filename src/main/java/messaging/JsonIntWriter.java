package messaging;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/** Writes an int field's value, then the name of the field that follows it. */
public class JsonIntWriter {
	static public void writeIntField(final int fieldValue, final JsonAdapter<Integer> intAdapter, final JsonWriter writer, final String fieldName) throws IOException {
		intAdapter.toJson(writer, fieldValue);
		writer.name(fieldName);
	}
}
