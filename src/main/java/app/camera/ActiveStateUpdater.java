/*
 * Runnable that applies a new active or inactive flag to a Camera2Controller. On becoming active,
 * it submits a CameraTask to the capture controller's executor if an options update was deferred
 * while inactive. On becoming inactive, it fails any outstanding completer with a
 * CameraControlException, so a caller waiting on that future gets an error.
 */
package app.camera;

import control.CameraTask;
import control.CaptureController;

import core.CameraControlException;

import futures.CallbackToFutureAdapter;

public final class ActiveStateUpdater implements Runnable {
    public final Camera2Controller owner;
    public final boolean isSelected;

    public ActiveStateUpdater(Camera2Controller owner, boolean isSelected) {
        this.owner = owner;
        this.isSelected = isSelected;
    }

    @Override
    public final void run() {
        Camera2Controller controller = owner;
        boolean isSelected = this.isSelected;
        // A repeated call with the same flag as the current state does nothing.
        if (controller.isActive != isSelected) {
            controller.isActive = isSelected;
            if (isSelected) {
                // replaceCompleter sets pendingUpdate when it runs while inactive. Clearing it
                // after submitting means the deferred update is sent once, not on every later
                // activation.
                if (controller.pendingUpdate) {
                    CaptureController camera = controller.cameraControl;
                    CameraTask task = new CameraTask(camera, 0);
                    camera.executor.execute(task);
                    controller.pendingUpdate = false;
                }
            } else {
                CallbackToFutureAdapter.Completer<Void> completer = controller.completer;
                if (completer != null) {
                    String message = "The camera control has became inactive.";
                    CameraControlException exception = new CameraControlException(message);
                    completer.setException(exception);
                    // The completer is dropped after failing, so a later capture result cannot
                    // also try to resolve it.
                    controller.completer = null;
                }
            }
        }
    }
}
