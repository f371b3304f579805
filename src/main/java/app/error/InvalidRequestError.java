/*
 * Invalid-request error whose constructor uses a flag mask to clear selected fields before passing
 * them to ReasonedException.
 */
package app.error;

import network.ErrorInfo;

public final class InvalidRequestError extends ReasonedException {
    @Override
    public final String getType() {
        return "invalidRequestError";
    }

    // errorCode is a bit mask of the arguments that fall back to their defaults
    public InvalidRequestError(int statusCode, int errorCode, ErrorInfo errorInfo, String errorBody, String message, Throwable cause) {
        // Flag 4 zeroes the status, 1 drops errorInfo, 2 drops the body and 16 drops the cause.
        // Flag 8 replaces message with the kept errorInfo's message, or with null. For example,
        // mask 24 keeps status and body, and takes the message from errorInfo.
        super((errorCode & 4) != 0 ? 0 : statusCode, (errorCode & 1) != 0 ? null : errorInfo, (errorCode & 2) != 0 ? null : errorBody,
                (errorCode & 8) != 0 ? ((errorCode & 1) != 0 ? null : errorInfo) != null ? ((errorCode & 1) != 0 ? null : errorInfo).message : null : message,
                (errorCode & 0x10) != 0 ? null : cause);
    }
}
