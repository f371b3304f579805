package app.error;

import network.ErrorInfo;

public final class ApiError extends ReasonedException {
    @Override
    public final String getType() {
        return "apiError";
    }

    // errorCode is a bit mask of the arguments that fall back to their defaults
    public ApiError(int statusCode, int errorCode, ErrorInfo errorInfo, String errorBody, String message, Throwable cause) {
        // Bit 4 zeroes the status, 1 drops info, 2 drops body, 8 takes the message from info, 16
        // drops cause.
        super((errorCode & 4) != 0 ? 0 : statusCode, (errorCode & 1) != 0 ? null : errorInfo, (errorCode & 2) != 0 ? null : errorBody,
                (errorCode & 8) != 0 ? ((errorCode & 1) != 0 ? null : errorInfo) != null ? ((errorCode & 1) != 0 ? null : errorInfo).message : null : message,
                (errorCode & 0x10) != 0 ? null : cause);
    }
}
