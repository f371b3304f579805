package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter from this constructor. Any of the three colors may be null, and
 * parcelling keeps that null.
 */
@JsonClass(generateAdapter = true)
public class SelfieStepFillColor(
    val primaryColor: StyleElements.SimpleElementColor?,
    val secondaryColor: StyleElements.SimpleElementColor?,
    val tertiaryColor: StyleElements.SimpleElementColor?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each color is written as an int flag followed by its data only when the flag is 1. Order is
     * primary, secondary, tertiary, and createFromParcel reads in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (primaryColor != null) {
            dest.writeInt(1)
            primaryColor.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (secondaryColor != null) {
            dest.writeInt(1)
            secondaryColor.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (tertiaryColor != null) {
            dest.writeInt(1)
            tertiaryColor.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    public class SelfieStepFillColorCreator : Parcelable.Creator<SelfieStepFillColor> {
        override fun createFromParcel(source: Parcel): SelfieStepFillColor {
            // Any nonzero flag counts as present. Reading the flags in a different order would
            // misalign every later field.
            val primaryColor = if (source.readInt() == 0) {
                null
            } else {
                StyleElements.SimpleElementColor.CREATOR.createFromParcel(source)
            }
            val secondaryColor = if (source.readInt() == 0) {
                null
            } else {
                StyleElements.SimpleElementColor.CREATOR.createFromParcel(source)
            }
            val tertiaryColor = if (source.readInt() == 0) {
                null
            } else {
                StyleElements.SimpleElementColor.CREATOR.createFromParcel(source)
            }
            return SelfieStepFillColor(primaryColor, secondaryColor, tertiaryColor)
        }

        override fun newArray(size: Int): Array<SelfieStepFillColor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelfieStepFillColor> = SelfieStepFillColorCreator()
    }
}
