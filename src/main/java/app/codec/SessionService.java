/*
 * Binder interface for requesting a Session with given options; each call may throw
 * RemoteException.
 */
package app.codec;

import android.os.IInterface;
import android.os.RemoteException;

public interface SessionService extends IInterface{
    Session requestSession(pc.d_2 wrapper, SessionOptions options) throws RemoteException;
}
