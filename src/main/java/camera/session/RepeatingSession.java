/*
 * Tracks when the first repeating request starts and builds the future chain that opens a capture
 * session. With the repeating-start quirk, startFuture waits on a completer that the resolver
 * stores in pendingCompleter; without the quirk, startFuture is already complete. The capture
 * callback sets or cancels that completer once and then clears the field. The static helper joins
 * every session handle's future before opening the session.
 */
package camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import capture.SessionConfigurator;
import capture.SessionHandle;

import completion.FutureAdapter;

import concurrent.ResultFuture;

import core.Quirks;

import executors.CameraExecutors;

import futures.FutureChain;
import futures.Futures;

import java.util.ArrayList;
import java.util.List;

import params.SessionParams;

import quirk.RepeatingStartQuirk;

public final class RepeatingSession {

    public final Object lock;
    public final boolean hasRepeatingStart;
    public final RepeatingCallback captureCallback;
    public FutureAdapter.Completer<Void> pendingCompleter;
    public final ResultFuture<Void> startFuture;
    public boolean repeatingStarted;

    public RepeatingSession(Quirks camera) {
        lock = new Object();
        captureCallback = new RepeatingCallback();
        hasRepeatingStart = camera.contains(RepeatingStartQuirk.class);
        if (hasRepeatingStart) {
            // The resolver receives this future's completer and parks it in pendingCompleter,
            // where the callback later finishes it.
            startFuture = FutureAdapter.getFuture(new RepeatingStartResolver(this));
        } else {
            startFuture = Futures.immediate(null);
        }
    }

    public static FutureChain openCaptureSession(
            CameraDevice cameraDevice,
            SessionParams config,
            SessionConfigurator configurator,
            List outputs,
            ArrayList requests) {
        ArrayList futures = new ArrayList();
        for (SessionHandle request : (ArrayList<SessionHandle>) requests) {
            futures.add(request.future());
        }
        // The open step is chained after the joined list of handle futures and runs on the direct
        // executor.
        return FutureChain.from(Futures.allAsList(futures)).thenAsync(
                new OpenSessionFunction(configurator, cameraDevice, config, outputs),
                CameraExecutors.direct());
    }

    public interface Configurator {
    }

    class RepeatingCallback extends
            CameraCaptureSession.CaptureCallback {

        @Override
        public void onCaptureSequenceAborted(
                CameraCaptureSession cameraCaptureSession,
                int sequenceId) {
            // The field is read once into a local so that the null check and the cancel act on the
            // same completer.
            FutureAdapter.Completer<Void> completer = pendingCompleter;
            if (completer != null) {
                completer.setCancelled();
                pendingCompleter = null;
            }
        }

        @Override
        public void onCaptureStarted(
                CameraCaptureSession cameraCaptureSession,
                CaptureRequest request,
                long timestamp,
                long frameNumber) {
            FutureAdapter.Completer<Void> completer = pendingCompleter;
            if (completer != null) {
                // The first capture start completes the wait, and clearing the field turns later
                // starts, or a later abort, into no-ops.
                completer.set(null);
                pendingCompleter = null;
            }
        }
    }
}
