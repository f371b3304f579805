/*
 * Carries eight optional coordinates for four points a, b, c and d, as decoded from JSON by a
 * Moshi-generated adapter, and turns them into a PhotoShapePoints only when all eight are set.
 * Parcelable is implemented by hand: writeToParcel and CREATOR.createFromParcel walk the fields in
 * the same order, and each field is a presence flag, followed by the double when the flag is 1.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.gardarel.utils.SerializeNull
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoShapePointsNetworkModel(
    @SerializeNull val ax: Double?,
    @SerializeNull val ay: Double?,
    @SerializeNull val bx: Double?,
    @SerializeNull val by: Double?,
    @SerializeNull val cx: Double?,
    @SerializeNull val cy: Double?,
    @SerializeNull val dx: Double?,
    @SerializeNull val dy: Double?
) : Parcelable {

    // Only available when all eight coordinates are present
    val shapePoints: Lazy<PhotoShapePoints?> = lazy {
        // Runs once, on the first read of shapePoints.value. It is declared in the body, so
        // equals, hashCode and copy ignore it, and it is not parceled but rebuilt after
        // createFromParcel.
        if (
            ax != null &&
            ay != null &&
            bx != null &&
            by != null &&
            cx != null &&
            cy != null &&
            dx != null &&
            dy != null
        ) {
            // The coordinates are immutable vals, so the null checks above smart-cast them to
            // Double here.
            PhotoShapePoints(
                ax = ax,
                ay = ay,
                bx = bx,
                by = by,
                cx = cx,
                cy = cy,
                dx = dx,
                dy = dy
            )
        } else {
            // A single missing coordinate, such as dx null with the other seven set, gives null.
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, ax = 1.5 and ay = null write int 1, double 1.5, then int 0, then move on to bx.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (ax != null) {
            writeInt(1)
            writeDouble(ax)
        } else {
            writeInt(0)
        }
        if (ay != null) {
            writeInt(1)
            writeDouble(ay)
        } else {
            writeInt(0)
        }
        if (bx != null) {
            writeInt(1)
            writeDouble(bx)
        } else {
            writeInt(0)
        }
        if (by != null) {
            writeInt(1)
            writeDouble(by)
        } else {
            writeInt(0)
        }
        if (cx != null) {
            writeInt(1)
            writeDouble(cx)
        } else {
            writeInt(0)
        }
        if (cy != null) {
            writeInt(1)
            writeDouble(cy)
        } else {
            writeInt(0)
        }
        if (dx != null) {
            writeInt(1)
            writeDouble(dx)
        } else {
            writeInt(0)
        }
        if (dy != null) {
            writeInt(1)
            writeDouble(dy)
        } else {
            writeInt(0)
        }
        // with returns its block's last expression, and Unit makes the override return Unit.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoShapePointsNetworkModel> {
            // Reads each flag before deciding whether to read a double, so any change to the order
            // or flags in writeToParcel must be mirrored here.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                PhotoShapePointsNetworkModel(
                    ax = if (readInt() == 0) null else readDouble(),
                    ay = if (readInt() == 0) null else readDouble(),
                    bx = if (readInt() == 0) null else readDouble(),
                    by = if (readInt() == 0) null else readDouble(),
                    cx = if (readInt() == 0) null else readDouble(),
                    cy = if (readInt() == 0) null else readDouble(),
                    dx = if (readInt() == 0) null else readDouble(),
                    dy = if (readInt() == 0) null else readDouble(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<PhotoShapePointsNetworkModel?>(size)
        }
    }
}
