/*
 * Capture callback that resolves Camera2Controller's pending completer once a completed capture
 * carries that completer's tag.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import config.TagBundle;

import control.CaptureController;

import futures.CallbackToFutureAdapter;

public final class CaptureResultListener implements CaptureController.CaptureCallback {
    public final Camera2Controller owner;

    public CaptureResultListener(Camera2Controller owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult result) {
        Camera2Controller owner = this.owner;
        CallbackToFutureAdapter.Completer<Void> completer = null;
        // Without a waiting completer, the result is ignored and the request tag is not read.
        if (owner.completer != null) {
            Object tag = result.getRequest().getTag();
            if (tag instanceof TagBundle) {
                Integer num = (Integer) ((TagBundle) tag).getTag("Camera2CameraControl");
                // The Integer stored under "Camera2CameraControl" must equal the current
                // completer's hashCode. Results from requests built before the completer changed
                // leave it waiting.
                if (num != null && num.equals(owner.completer.hashCode())) {
                    completer = this.owner.completer;
                    this.owner.completer = null;
                }
            }
        }
        // The completer was cleared from the owner before being set, so it is resolved at most
        // once.
        if (completer != null) {
            completer.set(null);
        }
        return false;
    }
}
