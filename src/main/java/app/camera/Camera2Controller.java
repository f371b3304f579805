/*
 * Holds the capture-request options and the single pending completer for a camera control.
 * replaceCompleter installs a new completer and, when active, submits a CameraTask to the capture
 * controller's executor. getOptions builds a RequestConfig tagged with the current completer's
 * hash, and CaptureResultListener compares that hash on each completed capture to resolve the
 * future. ActiveStateUpdater toggles isActive and submits updates deferred while inactive.
 */
package app.camera;

import config.ViewModelScopeProvider;

import control.CameraTask;
import control.CaptureController;

import core.CameraControlException;

import executor.ControlExecutor;

import futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import request.RequestConfig;

public final class Camera2Controller {
    public final CaptureController cameraControl;
    public final Executor executor;
    /**
     * Stays false until an ActiveStateUpdater switches it on. While false, option changes are only
     * marked as pending.
     */
    public boolean isActive = false;
    /**
     * Set when a completer was replaced while inactive, telling ActiveStateUpdater to submit a
     * CameraTask on activation.
     */
    public boolean pendingUpdate = false;
    public final Object lock = new Object();
    public RequestConfig.Builder optionsBuilder = new RequestConfig.Builder();
    /**
     * Future waiting for the next capture whose request carries its hash. It is null when nothing
     * is waiting.
     */
    public CallbackToFutureAdapter.Completer<Void> completer = null;
    public final CaptureResultListener captureListener = new CaptureResultListener(this);

    /**
     * Reads under lock and tags the request only when a completer is present. Without a completer,
     * the RequestConfig carries just the builder's options.
     */
    public final RequestConfig getOptions() {
        synchronized (this.lock) {
            CallbackToFutureAdapter.Completer<Void> completer = this.completer;
            if (completer != null) {
                // tag the request so the capture result can be matched to this completer
                this.optionsBuilder.options.insertOption(RequestConfig.SESSION_KEY, Integer.valueOf(completer.hashCode()));
            }
            RequestConfig.Builder builder = this.optionsBuilder;
            return new RequestConfig(ViewModelScopeProvider.copyOf(builder.options));
        }
    }

    public Camera2Controller(CaptureController cameraControl, ControlExecutor cameraExecutor) {
        this.cameraControl = cameraControl;
        this.executor = cameraExecutor;
    }

    /**
     * Installs the new completer before failing the old one, so only the newest caller's future
     * can complete on a later matching capture.
     */
    public final void replaceCompleter(CallbackToFutureAdapter.Completer<Void> updateCompleter) {
        boolean completerUpdated;
        // Marked pending first. If the control is inactive, this flag is what makes
        // ActiveStateUpdater submit the task later.
        this.pendingUpdate = true;
        CallbackToFutureAdapter.Completer<Void> oldCompleter = this.completer;
        if (oldCompleter == null) {
            completerUpdated = false;
        } else {
            completerUpdated = true;
        }
        this.completer = updateCompleter;
        // When active, the update is submitted at once and the pending flag cleared, so activation
        // will not submit it again.
        if (this.isActive) {
            CaptureController control = this.cameraControl;
            control.executor.execute(new CameraTask(control, 0));
            this.pendingUpdate = false;
        }
        // The old completer is failed only after the replacement is in place. Its waiter gets a
        // CameraControlException instead of a result.
        if (completerUpdated) {
            oldCompleter.setException(new CameraControlException("Camera2CameraControl was updated with new options."));
        }
    }
}
