package app.contract;

import android.os.Parcel;

import java.util.Iterator;
import java.util.Set;

public final class ParcelSetWriter {
    // Writes the set's size and returns an iterator for writing its elements.
    public static Iterator writeSetToParcel(Set set, Parcel parcel) {
        // The size goes first, so a reader knows how many elements follow.
        parcel.writeInt(set.size());
        return set.iterator();
    }
}
