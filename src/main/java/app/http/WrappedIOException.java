/*
 * Carries a checked IOException through code that only allows unchecked exceptions, keeping it in
 * two fields.
 */
package app.http;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
    public final IOException cause;
    /**
     * Starts as the same exception as cause; unlike cause it is not final, so it can be replaced
     * later.
     */
    public IOException pendingCause;

    public WrappedIOException(IOException iOException) {
        super(iOException);
        this.cause = iOException;
        this.pendingCause = iOException;
    }
}
