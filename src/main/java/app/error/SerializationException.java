/*
 * Checked exception whose message names a serialization result as not supported.
 */
package app.error;

import app.tasks.StringFormatter;

public final class SerializationException extends Exception {
    public SerializationException(String body) {
        super(StringFormatter.format("Serialization result ", body, " is not supported"));
    }
}
