/*
 * Parcelable contour made of a point array and an integer type. writeToParcel wraps both fields in
 * an object header, writing the points under field id 2 and the type under id 3, then closes the
 * header. CREATOR is the matching Parcelable creator.
 */
package app.codec;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import serialization.ParcelWriter;

public final class ContourData extends ParcelableBase {
    public static final Parcelable.Creator<ContourData> CREATOR = new ContourDataCreator();
    public final PointF[] points;
    public final int type;

    public ContourData(PointF[] points, int type) {
        this.points = points;
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeTypedArray(parcel, 2, this.points, i);
        ParcelWriter.writeInt(parcel, 3, this.type);
        ParcelWriter.finishObject(parcel, header);
    }
}
