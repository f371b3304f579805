/*
 * Error for an unrecognized type that keeps the raw message and type. getType falls back to
 * unknown when type is null.
 */
package app.error;

public final class UnknownTypeError extends ReasonedException {
    public final String message;
    public final String type;

    @Override
    public final String getType() {
        String str = this.type;
        if (str == null) {
            return "unknown";
        }
        return str;
    }

    public UnknownTypeError(String message, String type) {
        // Passes status 0, flag value 15 and the message to the base class, with no other details.
        super(0, 15, null, null, message, null);
        this.message = message;
        this.type = type;
    }
}
