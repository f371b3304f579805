/*
 * Parcelable record of a face's tracking id, left and top values, quality and timestamp in
 * milliseconds. writeToParcel wraps them in an object header under field ids 2 to 6, with the
 * timestamp written as a long under id 5.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import serialization.ParcelWriter;

public final class FaceTrackingInfo extends ParcelableBase {
    public static final Parcelable.Creator<FaceTrackingInfo> CREATOR = new FaceTrackingInfoCreator();
    public final int trackingId;
    public final int left;
    public final int top;
    public final long timestampMillis;
    public final int quality;

    /**
     * The constructor takes quality before timestampMillis, which differs from the field order and
     * parcel order, so arguments must follow this signature.
     */
    public FaceTrackingInfo(int trackingId, int left, int top, int quality, long timestampMillis) {
        this.trackingId = trackingId;
        this.left = left;
        this.top = top;
        this.timestampMillis = timestampMillis;
        this.quality = quality;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, this.trackingId);
        ParcelWriter.writeInt(parcel, 3, this.left);
        ParcelWriter.writeInt(parcel, 4, this.top);
        ParcelWriter.writeLong(parcel, 5, this.timestampMillis);
        ParcelWriter.writeInt(parcel, 6, this.quality);
        ParcelWriter.finishObject(parcel, header);
    }
}
