/*
 * Parcelable text style held in final fields: two ints, eleven floats and two parcelable arrays.
 * writeToParcel emits all fifteen fields, each under a fixed id from 1 to 15 in id order, between
 * x3.l_2.s and x3.l_2.t. TextStyleCreator reads those same ids back, so any id change must be made
 * in both classes.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextStyleParcel extends gc.a_2 {
    public static final Parcelable.Creator<TextStyleParcel> CREATOR = new TextStyleCreator();
    public final float ascent;
    public final float baseline;
    /**
     * Null when the parcel carried no id 13.
     */
    public final ContourData[] contours;
    public final float descent;
    public final int flags;
    public final float leading;
    public final float letterSpacing;
    public final float lineHeight;
    public final float rotation;
    /**
     * Null when the parcel carried no id 9.
     */
    public final SegmentParcel[] segments;
    public final float skew;
    public final float spacing;
    public final float scaleX;
    public final float scaleY;
    public final int version;

    /**
     * Parameter order is not id order: letterSpacing sits between lineHeight and segments here,
     * but it is written under id 14.
     */
    public TextStyleParcel(
            final int version,
            final int flags,
            final float ascent,
            final float descent,
            final float leading,
            final float baseline,
            final float spacing,
            final float lineHeight,
            final float letterSpacing,
            final SegmentParcel[] segments,
            final float scaleX,
            final float scaleY,
            final float skew,
            final ContourData[] contours,
            final float rotation) {
        this.version = version;
        this.flags = flags;
        this.ascent = ascent;
        this.descent = descent;
        this.leading = leading;
        this.baseline = baseline;
        this.spacing = spacing;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.segments = segments;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.skew = skew;
        this.contours = contours;
        this.rotation = rotation;
    }


    @Override
    public void writeToParcel(final Parcel parcel, final int parcelFlags) {
        final int s = x3.l_2.s(parcel, 20293);
        x3.l_2.h(parcel, 1, this.version);
        x3.l_2.h(parcel, 2, this.flags);
        x3.l_2.f(parcel, 3, this.ascent);
        x3.l_2.f(parcel, 4, this.descent);
        x3.l_2.f(parcel, 5, this.leading);
        x3.l_2.f(parcel, 6, this.baseline);
        x3.l_2.f(parcel, 7, this.spacing);
        x3.l_2.f(parcel, 8, this.lineHeight);
        // The segments and contours arrays receive parcelFlags, which is passed on for writing
        // their elements.
        x3.l_2.q(parcel, 9, this.segments, parcelFlags);
        x3.l_2.f(parcel, 10, this.scaleX);
        x3.l_2.f(parcel, 11, this.scaleY);
        x3.l_2.f(parcel, 12, this.skew);
        x3.l_2.q(parcel, 13, this.contours, parcelFlags);
        // letterSpacing and rotation are written after contours, under ids 14 and 15, so they are
        // read last.
        x3.l_2.f(parcel, 14, this.letterSpacing);
        x3.l_2.f(parcel, 15, this.rotation);
        x3.l_2.t(parcel, s);
    }

}
