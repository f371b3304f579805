/*
 * Authentication error fixed at status 401 and built from error details and the raw response body.
 */
package app.error;

import network.ErrorInfo;

public final class AuthError extends ReasonedException {
    @Override
    public final String getType() {
        return "authError";
    }

    public AuthError(ErrorInfo errorInfo, String body) {
        super(401, 24, errorInfo, body, null, null);
    }
}
