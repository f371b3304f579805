package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class SelfieStepImageLocalStyleContainer(
    val localImageStyle: LocalImageComponentStyle?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Uses the same layout as the other styling classes: 1 followed by the nested style's data, or
     * 0 with nothing after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (localImageStyle != null) {
            dest.writeInt(1)
            localImageStyle.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    public class SelfieStepImageLocalStyleContainerCreator :
        Parcelable.Creator<SelfieStepImageLocalStyleContainer> {
        override fun createFromParcel(source: Parcel): SelfieStepImageLocalStyleContainer {
            // The nested creator reads exactly what localImageStyle.writeToParcel wrote. Any
            // change to that layout must be made on both sides.
            val localImageStyle = if (source.readInt() == 0) {
                null
            } else {
                LocalImageComponentStyle.CREATOR.createFromParcel(source)
            }
            return SelfieStepImageLocalStyleContainer(localImageStyle)
        }

        override fun newArray(size: Int): Array<SelfieStepImageLocalStyleContainer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Android looks this field up by name, so it must stay a static field called CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SelfieStepImageLocalStyleContainer> =
            SelfieStepImageLocalStyleContainerCreator()
    }
}
