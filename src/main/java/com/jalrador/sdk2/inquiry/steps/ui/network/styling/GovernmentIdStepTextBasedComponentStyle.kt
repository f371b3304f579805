package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi-parsed holder for four optional text styles. GovernmentIdStepStyle reads only firstStyle
 * and fourthStyle, but all four are still parceled.
 */
@JsonClass(generateAdapter = true)
class GovernmentIdStepTextBasedComponentStyle(
    val firstStyle: StepStyles.StepTextBasedComponentStyleContainer?,
    val secondStyle: StepStyles.StepTextBasedComponentStyleContainer?,
    val thirdStyle: StepStyles.StepTextBasedComponentStyleContainer?,
    val fourthStyle: StepStyles.StepTextBasedComponentStyleContainer?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GovernmentIdStepTextBasedComponentStyle> {
        /**
         * Arguments are evaluated top to bottom, so the reads follow this order: first, second,
         * third, fourth. This matches writeToParcel. A 0 flag yields null, and any other flag
         * reads a container.
         */
        override fun createFromParcel(parcel: Parcel): GovernmentIdStepTextBasedComponentStyle {
            return GovernmentIdStepTextBasedComponentStyle(
                firstStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    StepStyles.StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(
                        parcel
                    )
                },
                secondStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    StepStyles.StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(
                        parcel
                    )
                },
                thirdStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    StepStyles.StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(
                        parcel
                    )
                },
                fourthStyle = if (parcel.readInt() == 0) {
                    null
                } else {
                    StepStyles.StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(
                        parcel
                    )
                },
            )
        }

        override fun newArray(size: Int): Array<GovernmentIdStepTextBasedComponentStyle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a 0/1 presence flag before each style, in the same four-slot order the creator reads.
     * Four nulls produce just four zero ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (firstStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            firstStyle.writeToParcel(parcel, flags)
        }
        if (secondStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondStyle.writeToParcel(parcel, flags)
        }
        if (thirdStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thirdStyle.writeToParcel(parcel, flags)
        }
        if (fourthStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fourthStyle.writeToParcel(parcel, flags)
        }
    }
}
