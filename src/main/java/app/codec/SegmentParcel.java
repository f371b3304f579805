/*
 * Parcelable record of two ints and two floats, written as tagged fields: index under id 1,
 * position under id 2, opacity under id 3 and weight under id 4.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class SegmentParcel extends gc.a_2 {
    public static final Parcelable.Creator<SegmentParcel> CREATOR = new SegmentParcelCreator();
    public final int index;
    public final float opacity;
    public final float position;
    public final int weight;

    /**
     * The argument order (position, opacity, index, weight) differs from both the field order and
     * the parcel id order, so match arguments by name when calling.
     */
    public SegmentParcel(final float position, final float opacity, final int index, final int weight) {
        this.index = index;
        this.position = position;
        this.opacity = opacity;
        this.weight = weight;
    }


    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        final int s = x3.l_2.s(parcel, 20293);
        x3.l_2.h(parcel, 1, this.index);
        x3.l_2.f(parcel, 2, this.position);
        x3.l_2.f(parcel, 3, this.opacity);
        x3.l_2.h(parcel, 4, this.weight);
        x3.l_2.t(parcel, s);
    }
}
