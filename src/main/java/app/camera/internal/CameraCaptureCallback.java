/*
 * Connects camera capture callbacks to a future through the completer given at construction.
 * Cancellation completes it exceptionally with a CaptureException carrying code 3, failure with
 * code 2, and completion sets a null value.
 */
package app.camera.internal;

import animation.BankStatusParser;

import app.runnables.CaptureException;

import impl.AddCardViewModel;
import impl.CaptureCallback;
import impl.CaptureErrorMessages;

import futures.CallbackToFutureAdapter;

public final class CameraCaptureCallback extends CaptureCallback {

    public final CallbackToFutureAdapter.Completer completer;

    public CameraCaptureCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override public final void onCaptureCancelled() {
        this.completer.setException(new CaptureException(3, "Capture request is cancelled because camera is closed", null));
    }

    @Override public final void onCaptureCompleted(AddCardViewModel cameraCaptureResult) {
        // The capture result is not passed on, so the future only signals that the capture
        // finished.
        this.completer.set(null);
    }

    @Override public final void onCaptureFailed(BankStatusParser cameraCaptureFailure) {
        String describe = CaptureErrorMessages.describe(1);
        this.completer.setException(new CaptureException(2, "Capture request failed with reason ".concat(describe), null));
    }
}
