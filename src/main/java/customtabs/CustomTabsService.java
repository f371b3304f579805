/*
 * Binder plumbing for the custom tabs service, where Stub.Proxy2 turns each call into a
 * transaction on a remote IBinder. Each proxy method obtains request and reply parcels, writes the
 * interface token and its arguments, calls transact, rethrows any remote exception, reads an int
 * as the boolean result, and then recycles both parcels. ParcelWriter writes the presence flag
 * that ParcelHelper reads.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import tabs.CustomTabsSession;

public interface CustomTabsService extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService"
            .replace('$', '.');

    boolean mayLaunchUrl( CustomTabsCallback customTabsCallback, Uri targetOrigin, Bundle bundle) throws RemoteException;

    boolean warmup() throws RemoteException;

    boolean newSession(CustomTabsSession session) throws RemoteException;

    public abstract class Stub extends Binder implements CustomTabsService {
        public static final int FLAG_NONE = 0;

        public static final class Proxy2 implements CustomTabsService {
            public final IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public final boolean mayLaunchUrl(CustomTabsCallback callback, Uri targetOrigin, Bundle bundle) throws RemoteException {
                // Both parcels come from a pool and are returned in finally, even when transact or
                // readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    // The token goes first because the receiving Stub checks it before reading any
                    // argument.
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeStrongInterface(callback);
                    ParcelWriter.writeParcelable(parcel, targetOrigin);
                    ParcelWriter.writeParcelable(parcel, bundle);
                    parcel.writeInt(-1);
                    // Flags 0 makes this a two-way call, so transact blocks until the reply is
                    // filled.
                    remote.transact(4, parcel, parcel2, 0);
                    // readException rethrows an exception reported by the remote side, so the
                    // result is read only after a normal reply.
                    parcel2.readException();
                    // Any nonzero int counts as true.
                    return parcel2.readInt() != 0;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeLong(0L);
                    remote.transact(2, parcel, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readInt() != 0;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the remote binder rather than the proxy, since the binder is what can be
                // sent on to other processes.
                return this.remote;
            }

            @Override
            public final boolean newSession(CustomTabsSession session) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeStrongInterface(session);
                    remote.transact(3, parcel, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readInt() != 0;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }

            }
        }
    }
    public final class ParcelWriter {
        /**
         * Writes 1 and then the object's data for a value, or just 0 for null; for example, a null
         * Uri costs a single int.
         */
        public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, 0);
            } else   {
                parcel.writeInt(0);
            }
        }
    }
}
