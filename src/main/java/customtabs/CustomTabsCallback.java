/*
 * Binder plumbing for the custom tabs callback. Stub registers itself under DESCRIPTOR, checks the
 * interface token on incoming calls, then decodes codes 2 through 12 by reading their arguments
 * off the Parcel in order. ParcelHelper reads each nullable Parcelable that follows a presence
 * flag.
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

public interface CustomTabsCallback extends IInterface {
    /**
     * Replacing each '$' with '.' gives the dotted name
     * android.support.customtabs.ICustomTabsCallback, which both sides use as the interface token.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback"
            .replace('$', '.');

    public abstract class Stub extends Binder implements CustomTabsCallback {

        public Stub() {
            // attachInterface lets queryLocalInterface(DESCRIPTOR) return this object directly to
            // a caller in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only codes from 1 through 0xFFFFFF, the user call range, must carry the token;
            // enforceInterface throws SecurityException on a mismatch.
            if (i >= 1 && i <= 0xFFFFFF) {
                data.enforceInterface(descriptor);
            }
            // This code asks for the descriptor, which is written back without an exception
            // header.
            if (i == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            // Each case reads its arguments in the order they were written; skipping or reordering
            // a read would misalign every later value.
            switch (i) {
                case 2:
                    data.readInt();
                    Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    break;
                case 3:
                    data.readString();
                    Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    break;
                case 4:
                    Bundle bundle3 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    // Only codes 4, 5 and 7 write a reply header; the other codes leave the reply
                    // empty.
                    reply.writeNoException();
                    break;
                case 5:
                    data.readString();
                    Bundle bundle4 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    reply.writeNoException();
                    break;
                case 6:
                    data.readInt();
                    Uri uri = (Uri) ParcelHelper.readParcelable(data, Uri.CREATOR);
                    data.readInt();
                    Bundle bundle5 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    break;
                case 7:
                    data.readString();
                    Bundle bundle6 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    reply.writeNoException();
                    // A caller that reads this int as a boolean gets false.
                    reply.writeInt(0);
                    break;
                case 8:
                    data.readInt();
                    data.readInt();
                    Bundle bundle7 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    break;
                case 9:
                    Bundle bundle8 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    break;
                case 10:
                    data.readInt();
                    data.readInt();
                    data.readInt();
                    data.readInt();
                    data.readInt();
                    Bundle bundle9 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    break;
                case 11:
                    Bundle bundle10 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    break;
                case 12:
                    Bundle bundle11 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    break;

                default:
                    // Codes not listed above go to Binder's own handling.
                    return super.onTransact(i, data, reply, i2);
            }
            return true;

        }
    }

    public final class ParcelHelper {

        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            // A zero flag means null; otherwise the Creator builds the object. For example, flag 1
            // followed by a Bundle yields that Bundle.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }
    }
}
