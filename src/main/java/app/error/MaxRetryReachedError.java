/*
 * Error for running out of retries; it passes status 0 and flag value 15, with no details.
 */
package app.error;

public final class MaxRetryReachedError extends ReasonedException {
    @Override
    public final String getType() {
        return "maxRetryReachedError";
    }

    public MaxRetryReachedError() {
        super(0, 15, null, null, null, null);
    }
}
