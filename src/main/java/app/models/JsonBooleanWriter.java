package app.models;

import uu.JsonAdapter;
import uu.JsonWriter;

public class JsonBooleanWriter {
	/**
	 * Writes fieldValue through the adapter, then passes fieldName to w.
	 */
	static public void writeBooleanField(final boolean fieldValue, final JsonAdapter<Boolean> boolAdapter, final JsonWriter writer, final String fieldName) {
		boolAdapter.toJson(writer, fieldValue);
		writer.w(fieldName);
	}
}
