/*
 * Adds one string read from the parcel, which the set ignores if already present, and returns
 * offset plus diff.
 */
package app.models;

import android.os.Parcel;

import java.util.LinkedHashSet;

public class StringSetReader {
	static public int readStringInto(final Parcel parcel, final LinkedHashSet<String> set, int offset, int diff) {
		set.add(parcel.readString());
		return offset + diff;
	}
}
