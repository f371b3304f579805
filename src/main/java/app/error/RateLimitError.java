/*
 * Rate-limit error at status 429 that reads its message from errorInfo, so errorInfo must not be
 * null.
 */
package app.error;

import network.ErrorInfo;

public final class RateLimitError extends ReasonedException {
    @Override
    public final String getType() {
        return "rateLimitError";
    }

    public RateLimitError(ErrorInfo errorInfo, String retryAfter) {
        super(429, errorInfo, retryAfter, errorInfo.message, null);
    }
}
