/*
 * Adapts an error callback to Runnable: each run calls onError, and the constructor's
 * UseCaseConfig argument is not stored.
 */
package app.camera.internal;

import impl.UseCaseConfig;

public final class ErrorCallbackRunnable implements Runnable {

    public final UseCaseConfig.ErrorCallback callback;

    public ErrorCallbackRunnable(UseCaseConfig.ErrorCallback errorCallback, UseCaseConfig useCaseConfig) {
        this.callback = errorCallback;
    }

    @Override public final void run() {
        this.callback.onError();
    }
}
