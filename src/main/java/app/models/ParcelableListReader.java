/*
 * Reads one element from the parcel with creator, appends it to list, and returns offset advanced
 * by diff, e.g. 3 and 1 give 4.
 */
package app.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParcelableListReader {
	static public <T> int readParcelableInto(final Parcelable.Creator<T> creator, final Parcel parcel, final ArrayList<T> list, int offset, int diff) {
		list.add(creator.createFromParcel(parcel));
		return offset + diff;
	}
}
