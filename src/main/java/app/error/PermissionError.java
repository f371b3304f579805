/*
 * Permission error fixed at status 403, passing flag value 24 with no message or cause.
 */
package app.error;

import network.ErrorInfo;

public final class PermissionError extends ReasonedException {
    @Override
    public final String getType() {
        return "permissionError";
    }

    public PermissionError(ErrorInfo errorInfo, String body) {
        super(403, 24, errorInfo, body, null, null);
    }
}
