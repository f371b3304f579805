package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurement
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurementSet
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColor

// Writes a presence flag (0 or 1), followed by the value itself when it is present.
private fun Parcelable?.writeOptionalToParcel(out: Parcel, flags: Int) {
    // A null still costs one int, so the reader consumes the flag, skips the creator, and stays
    // aligned with the next field.
    if (this == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        // Writes the value's fields directly with no class name, so the reader must pass the
        // Creator of the declared type. An instance of a subclass would be read back as the
        // declared type.
        writeToParcel(out, flags)
    }
}

// Reads a value written by writeOptionalToParcel.
private fun <T> Parcel.readOptional(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)

/**
 * Holds no state of its own; it only groups the nested style types.
 */
class StepStyles {
    // Moshi generates the JSON adapter for this class. Every property is nullable, so a JSON null
    // maps to null.
    @JsonClass(generateAdapter = true)
    class DocumentStepFillColor(
        val primaryFillColor: SimpleElementColor?,
        val secondaryFillColor: SimpleElementColor?,
        val tertiaryFillColor: SimpleElementColor?,
        val quaternaryFillColor: SimpleElementColor?,
        val quinaryFillColor: SimpleElementColor?,
    ) : Parcelable {
        /**
         * No file descriptors are written, so there are no special contents to report.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Fields are written in declaration order with no names or tags, and CREATOR reads
            // them back positionally in the same order. Reordering, adding or removing a field
            // here without the same change in createFromParcel shifts every later value.
            primaryFillColor.writeOptionalToParcel(out, flags)
            secondaryFillColor.writeOptionalToParcel(out, flags)
            tertiaryFillColor.writeOptionalToParcel(out, flags)
            quaternaryFillColor.writeOptionalToParcel(out, flags)
            quinaryFillColor.writeOptionalToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentStepFillColor> {
                override fun createFromParcel(parcel: Parcel) = DocumentStepFillColor(
                    parcel.readOptional(SimpleElementColor.CREATOR),
                    parcel.readOptional(SimpleElementColor.CREATOR),
                    parcel.readOptional(SimpleElementColor.CREATOR),
                    parcel.readOptional(SimpleElementColor.CREATOR),
                    parcel.readOptional(SimpleElementColor.CREATOR),
                )
                // Returns an all-null array that the caller fills.
                override fun newArray(size: Int) = arrayOfNulls<DocumentStepFillColor>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class DocumentStepBorderColor(
        val borderColor: SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            borderColor.writeOptionalToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentStepBorderColor> {
                override fun createFromParcel(parcel: Parcel) = DocumentStepBorderColor(
                    parcel.readOptional(SimpleElementColor.CREATOR),
                )
                override fun newArray(size: Int) = arrayOfNulls<DocumentStepBorderColor>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class DocumentStepBorderWidth(
        val width: DPMeasurementSet?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            width.writeOptionalToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentStepBorderWidth> {
                override fun createFromParcel(parcel: Parcel) = DocumentStepBorderWidth(
                    parcel.readOptional(DPMeasurementSet.CREATOR),
                )
                override fun newArray(size: Int) = arrayOfNulls<DocumentStepBorderWidth>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class DocumentStepBorderRadius(
        val horizontalRadius: DPMeasurement?,
        val verticalRadius: DPMeasurement?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            horizontalRadius.writeOptionalToParcel(out, flags)
            // Horizontal comes before vertical, and createFromParcel passes both positionally.
            // Swapping only one side silently swaps the two radii.
            verticalRadius.writeOptionalToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentStepBorderRadius> {
                override fun createFromParcel(parcel: Parcel) = DocumentStepBorderRadius(
                    parcel.readOptional(DPMeasurement.CREATOR),
                    parcel.readOptional(DPMeasurement.CREATOR),
                )
                override fun newArray(size: Int) = arrayOfNulls<DocumentStepBorderRadius>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class DocumentStepStrokeColor(
        val primaryStrokeColor: SimpleElementColor?,
        val secondaryStrokeColor: SimpleElementColor?,
        val tertiaryStrokeColor: SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            primaryStrokeColor.writeOptionalToParcel(out, flags)
            secondaryStrokeColor.writeOptionalToParcel(out, flags)
            tertiaryStrokeColor.writeOptionalToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentStepStrokeColor> {
                override fun createFromParcel(parcel: Parcel) = DocumentStepStrokeColor(
                    parcel.readOptional(SimpleElementColor.CREATOR),
                    parcel.readOptional(SimpleElementColor.CREATOR),
                    parcel.readOptional(SimpleElementColor.CREATOR),
                )
                override fun newArray(size: Int) = arrayOfNulls<DocumentStepStrokeColor>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class DocumentStepImageLocalStyle(
        val container: DocumentStepImageLocalStyleContainer?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The image style nests three levels (style, container, component style), and each
            // level writes its own presence flag. A fully populated chain therefore starts with
            // two 1s before any style data.
            container.writeOptionalToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentStepImageLocalStyle> {
                override fun createFromParcel(parcel: Parcel) = DocumentStepImageLocalStyle(
                    parcel.readOptional(DocumentStepImageLocalStyleContainer.CREATOR),
                )
                override fun newArray(size: Int) = arrayOfNulls<DocumentStepImageLocalStyle>(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class DocumentStepImageLocalStyleContainer(
        val style: LocalImageComponentStyle?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            style.writeOptionalToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentStepImageLocalStyleContainer> {
                override fun createFromParcel(parcel: Parcel) = DocumentStepImageLocalStyleContainer(
                    parcel.readOptional(LocalImageComponentStyle.CREATOR),
                )
                override fun newArray(size: Int) = arrayOfNulls<DocumentStepImageLocalStyleContainer>(size)
            }
        }
    }
}
