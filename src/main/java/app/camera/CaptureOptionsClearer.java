/*
 * Future resolver that passes its completer to Camera2Controller.replaceCompleter on the
 * controller's executor. The future therefore ends when a capture tagged for it completes, or
 * fails if it is replaced or the control goes inactive.
 */
package app.camera;

import futures.CallbackToFutureAdapter;

public final class CaptureOptionsClearer implements CallbackToFutureAdapter.Resolver {
    public final Camera2Controller owner;

    public CaptureOptionsClearer(Camera2Controller owner) {
        this.owner = owner;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2Controller owner = this.owner;
        owner.executor.execute(() -> owner.replaceCompleter(completer));
        return "clearCaptureRequestOptions";
    }
}
