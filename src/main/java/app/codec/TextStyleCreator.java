/*
 * Reads a TextStyleParcel from a parcel, field by field, until the end position given by gc.b_2.w,
 * then passes the values to the constructor. Each header's low 16 bits select one of ids 1 to 15,
 * matching the ids that TextStyleParcel.writeToParcel uses. Fields absent from the parcel keep
 * their defaults.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextStyleCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = gc.b_2.w(parcel);
        // Defaults for absent ids: both ints and most floats are 0, and both arrays are null.
        int version = 0;
        int flags = 0;
        float ascent = 0.0f;
        float descent = 0.0f;
        float leading = 0.0f;
        float baseline = 0.0f;
        // spacing, lineHeight and letterSpacing default to Float.MAX_VALUE and rotation defaults
        // to -1.0f, not 0. A parcel lacking those ids therefore yields these values.
        float spacing = Float.MAX_VALUE;
        float lineHeight = Float.MAX_VALUE;
        float scaleX = 0.0f;
        float scaleY = 0.0f;
        float skew = 0.0f;
        SegmentParcel[] segments = null;
        float letterSpacing = Float.MAX_VALUE;
        float rotation = -1.0f;
        ContourData[] contours = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits. For example, header 0x0004000E reads as id 14,
            // which is letterSpacing.
            switch ((char) readInt) {
                case 1:
                    version = gc.b_2.r(parcel, readInt);
                    break;
                case 2:
                    flags = gc.b_2.r(parcel, readInt);
                    break;
                case 3:
                    ascent = gc.b_2.o(parcel, readInt);
                    break;
                case 4:
                    descent = gc.b_2.o(parcel, readInt);
                    break;
                case 5:
                    leading = gc.b_2.o(parcel, readInt);
                    break;
                case 6:
                    baseline = gc.b_2.o(parcel, readInt);
                    break;
                case 7:
                    spacing = gc.b_2.o(parcel, readInt);
                    break;
                case 8:
                    lineHeight = gc.b_2.o(parcel, readInt);
                    break;
                case 9:
                    // Ids 9 and 13 hold arrays, built element by element with
                    // SegmentParcel.CREATOR and ContourData.CREATOR respectively.
                    segments = gc.b_2.i(parcel, readInt, SegmentParcel.CREATOR);
                    break;
                case 10:
                    scaleX = gc.b_2.o(parcel, readInt);
                    break;
                case 11:
                    scaleY = gc.b_2.o(parcel, readInt);
                    break;
                case 12:
                    skew = gc.b_2.o(parcel, readInt);
                    break;
                case 13:
                    contours = gc.b_2.i(parcel, readInt, ContourData.CREATOR);
                    break;
                case 14:
                    letterSpacing = gc.b_2.o(parcel, readInt);
                    break;
                case 15:
                    rotation = gc.b_2.o(parcel, readInt);
                    break;
                // Ids outside 1 to 15 go to gc.b_2.v instead of to any field.
                default:
                    gc.b_2.v(parcel, readInt);
                    break;
            }
        }
        gc.b_2.k(parcel, end);
        // The constructor order differs from id order: letterSpacing (id 14) is the ninth argument
        // and segments (id 9) the tenth, so reorder these arguments with care.
        return new TextStyleParcel(version, flags, ascent, descent, leading, baseline, spacing, lineHeight, letterSpacing, segments, scaleX, scaleY, skew, contours, rotation);
    }

    @Override
    public Object[] newArray(int size) {
        return new TextStyleParcel[size];
    }
}
