/*
 * Binder client for the face-detector creator interface. createFaceDetector writes the caller's
 * wrapper binder and the detector options into a parcel, transacts with code 1, and turns the
 * returned binder into a face-detector proxy.
 */
package app.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public final class FaceDetectorCreatorProxy extends ComponentView implements FaceDetectorCreator {
    public FaceDetectorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
    }

    @Override
    public final FaceDetectorProxy createFaceDetector(ObjectWrapper wrapper, DetectorOptions options) throws RemoteException {
        Parcel data = obtainData();
        data.writeStrongBinder(wrapper);
        int i = 1;
        // A leading 1 marks the options as present before their parcel form. This is the usual
        // encoding of a non-null parcelable argument.
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel reply = transact(data, i);
        IBinder readStrongBinder = reply.readStrongBinder();
        FaceDetectorProxy faceDetectorProxy = null;
        // A null binder gives a null result. A same-process binder's local interface is reused,
        // and otherwise a new proxy wraps the remote binder.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.face.aidls.IFaceDetector");
            if (queryLocalInterface instanceof FaceDetectorProxy) {
                faceDetectorProxy = (FaceDetectorProxy) queryLocalInterface;
            } else {
                faceDetectorProxy = new FaceDetectorProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return faceDetectorProxy;
    }
}
