package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Primary and secondary title styles, parsed by Moshi. Both are optional, and
 * GovernmentIdStepStyle maps them to its title and secondary-title styles.
 */
@JsonClass(generateAdapter = true)
class GovernmentIdStepTitleComponentStyle(
    val primaryStyle: StepStyles.StepTextBasedComponentStyleContainer?,
    val secondaryStyle: StepStyles.StepTextBasedComponentStyleContainer?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GovernmentIdStepTitleComponentStyle> {
        override fun createFromParcel(parcel: Parcel): GovernmentIdStepTitleComponentStyle {
            // Reads primaryStyle and then secondaryStyle, each behind a presence flag. This must
            // mirror the write order in writeToParcel.
            return GovernmentIdStepTitleComponentStyle(
                primaryStyle =
                if (parcel.readInt() ==
                    0
                ) {
                    null
                } else {
                    StepStyles.StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel)
                },
                secondaryStyle =
                if (parcel.readInt() ==
                    0
                ) {
                    null
                } else {
                    StepStyles.StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<GovernmentIdStepTitleComponentStyle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a 0/1 flag per style, with primaryStyle first. When both are null, the parcel holds
     * only two zero ints.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        if (primaryStyle ==
            null
        ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(
                1
            )
            primaryStyle.writeToParcel(parcel, flags)
        }
        if (secondaryStyle ==
            null
        ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(
                1
            )
            secondaryStyle.writeToParcel(
                parcel,
                flags
            )
        }
    }
}
