/*
 * Parcelable pair of an int index and a PointF. writeToParcel brackets the fields between x3.l_2.s
 * and x3.l_2.t, writing index under id 1 and point under id 2. IndexedPointCreator reads those
 * same ids back, so the two classes must change together.
 */
package app.codec;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedPoint extends gc.a_2 {
    public static final Parcelable.Creator<IndexedPoint> CREATOR = new IndexedPointCreator();

    public final int index;
    public final PointF point;

    public IndexedPoint(int index, PointF point) {
        this.index = index;
        this.point = point;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = x3.l_2.s(parcel, 20293);
        x3.l_2.h(parcel, 1, this.index);
        x3.l_2.m(parcel, 2, this.point, flags);
        x3.l_2.t(parcel, start);
    }
}
