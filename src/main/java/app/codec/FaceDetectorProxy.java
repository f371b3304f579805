/*
 * Binder proxy bound to the face-detector interface descriptor, declaring no calls of its own.
 */
package app.codec;

import android.os.IBinder;

public final class FaceDetectorProxy extends ComponentView {
    public FaceDetectorProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.face.aidls.IFaceDetector");
    }
}
