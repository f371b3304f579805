package moshi.nullability;

import moshi.JsonAdapter;
import moshi.JsonDataException;
import moshi.JsonReader;
import moshi.JsonWriter;

public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {

    public final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Only peeks, so on a null token nothing is consumed and the exception leaves the reader
     * positioned at that null.
     */
    @Override public T fromJson(JsonReader reader) {
        if (reader.peek() != JsonReader.Token.NULL) {
            return delegate.fromJson(reader);
        }
        throw new JsonDataException("Unexpected null at " + reader.getPath());
    }

    @Override public void toJson(JsonWriter writer, T value) {
        // Rejects null before the delegate runs, so nothing is written for it.
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override public String toString() {
        return this.delegate + ".nonNull()";
    }
}
