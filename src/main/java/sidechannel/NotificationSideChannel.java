/*
 * Binder interface for sending a notification to a remote side channel. Proxy wraps a remote
 * IBinder and writes notifyChannel's arguments into a Parcel in a fixed order: interface token,
 * package name, id, tag, then an optional Notification. It then sends the Parcel as a one-way
 * transaction. The receiving side must read the fields in that same order.
 */
package sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    abstract class Stub extends Binder implements NotificationSideChannel {
        public static final int NOTIFY_TRANSACTION = 0;

        public static final class Proxy implements NotificationSideChannel {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final void notifyChannel(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel dataParcel = Parcel.obtain();
                try {
                    dataParcel.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    dataParcel.writeString(packageName);
                    dataParcel.writeInt(id);
                    dataParcel.writeString(tag);
                    // A 1 or 0 marker precedes the Notification, so null can be sent and the
                    // reader knows whether a Notification follows.
                    if (notification != null) {
                        dataParcel.writeInt(1);
                        notification.writeToParcel(dataParcel, 0);
                    } else {
                        dataParcel.writeInt(0);
                    }
                    // one-way call, no reply parcel
                    remote.transact(1, dataParcel, null, 1);
                } finally {
                    // Recycled in finally, so the Parcel is released even when transact throws
                    // RemoteException.
                    dataParcel.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }

    /**
     * Interface token written first in every call. The replace turns each '$' into '.', giving
     * "android.support.v4.app.INotificationSideChannel".
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void notifyChannel(String packageName, int id, String tag, Notification notification) throws RemoteException;
}
