/*
 * Static helpers: one reads a Parcelable from a parcel into a list, the other concatenates path
 * pieces.
 */
package app.listing.repository;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelUtils {

    public static int readParcelableInto(Class clazz, Parcel parcel, ArrayList list, int plusCount, int base) {

        Parcelable p = parcel.readParcelable(clazz.getClassLoader());
        list.add(p);

        // The result ignores the parcel: base 3 and plusCount 1 give 4.
        return base + plusCount;
    }

    public static String makeHostPath(String base, int pathSeparator, String suffix, int queryIndex, String query) {
        StringBuilder stringBuilder = new StringBuilder(base).append(pathSeparator).append(suffix).append(queryIndex).append(query);
        return stringBuilder.toString();
    }
}
