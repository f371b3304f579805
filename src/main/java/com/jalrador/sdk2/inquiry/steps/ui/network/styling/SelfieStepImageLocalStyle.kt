package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SelfieStepImageLocalStyle(
    val container: SelfieStepImageLocalStyleContainer?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes 1 followed by the container's data, or 0 alone. createFromParcel must read it back
     * the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (container != null) {
            dest.writeInt(1)
            container.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    public class SelfieStepImageLocalStyleCreator : Parcelable.Creator<SelfieStepImageLocalStyle> {
        override fun createFromParcel(source: Parcel): SelfieStepImageLocalStyle {
            // A 0 flag means nothing else follows for this field, so no bytes are consumed for a
            // null container.
            val container = if (source.readInt() == 0) {
                null
            } else {
                SelfieStepImageLocalStyleContainer.CREATOR.createFromParcel(source)
            }
            return SelfieStepImageLocalStyle(container)
        }

        override fun newArray(size: Int): Array<SelfieStepImageLocalStyle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelfieStepImageLocalStyle> = SelfieStepImageLocalStyleCreator()
    }
}
