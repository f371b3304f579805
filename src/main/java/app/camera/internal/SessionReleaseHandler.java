/*
 * Hands a future's release completer to a camera session. Under the session lock it stores the
 * completer and returns a label naming the session.
 */
package app.camera.internal;

import futures.CallbackToFutureAdapter;
import util.Preconditions;

public final class SessionReleaseHandler implements CallbackToFutureAdapter.Resolver {

    public final CameraSession session;

    public SessionReleaseHandler(CameraSession cameraSession) {
        this.session = cameraSession;
    }

    @Override public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraSession cameraSession = this.session;
        synchronized (cameraSession.lock) {
            // Throws if a completer is already attached, so only one release completer can be
            // stored per session at a time.
            Preconditions.checkState("Release completer expected to be null", cameraSession.completer == null);
            cameraSession.completer = completer;
            return "Release[session=" + cameraSession + "]";
        }
    }
}
