package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

class StepStyles {
    /**
     * Moshi builds the JSON adapter from this constructor. Every property is nullable, so a key
     * missing from the JSON yields null instead of failing.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepStrokeColor(
        val firstColor: StyleElements.SimpleElementColor?,
        val secondColor: StyleElements.SimpleElementColor?,
        val thirdColor: StyleElements.SimpleElementColor?,
        val fourthColor: StyleElements.SimpleElementColor?,
        val fifthColor: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        /**
         * Zero means no field carries file descriptors or other special objects.
         */
        override fun describeContents(): Int = 0

        /**
         * Each color is written as an int flag, 0 for null and 1 for present. A present color's
         * own parcel data follows its flag. With only secondColor set, the stream is 0, 1,
         * <secondColor data>, 0, 0, 0. The field order here is the wire format, and
         * createFromParcel must read the fields in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (firstColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                firstColor.writeToParcel(dest, flags)
            }
            if (secondColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                secondColor.writeToParcel(dest, flags)
            }
            if (thirdColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                thirdColor.writeToParcel(dest, flags)
            }
            if (fourthColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                fourthColor.writeToParcel(dest, flags)
            }
            if (fifthColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                fifthColor.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<GovernmentIdStepStrokeColor> {
            /**
             * Arguments are positional and Kotlin evaluates them left to right. Each readInt
             * therefore consumes the flag for the matching write, and the constructor's parameter
             * order must match the write order. Only 0 counts as null, so any nonzero flag reads a
             * payload.
             */
            override fun createFromParcel(parcel: Parcel) =
                GovernmentIdStepStrokeColor(
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                )

            /**
             * The array starts with all entries null. The Parcel machinery fills it.
             */
            override fun newArray(size: Int) = arrayOfNulls<GovernmentIdStepStrokeColor>(size)
        }
    }

    @JsonClass(generateAdapter = true)
    class GovernmentIdStepBorderWidth(
        val firstWidth: StyleElements.DPMeasurementSet?,
        val secondWidth: StyleElements.DPMeasurementSet?,
        val thirdWidth: StyleElements.DPMeasurementSet?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Same layout as the stroke colors: a flag per width, then the width's data when the flag
         * is 1, in firstWidth, secondWidth, thirdWidth order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (firstWidth == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                firstWidth.writeToParcel(dest, flags)
            }
            if (secondWidth == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                secondWidth.writeToParcel(dest, flags)
            }
            if (thirdWidth == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                thirdWidth.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<GovernmentIdStepBorderWidth> {
            override fun createFromParcel(parcel: Parcel): GovernmentIdStepBorderWidth {
                // Named arguments bind by name but are still evaluated in the order written here.
                // Reordering these lines changes the read order and misaligns every field after
                // it.
                return GovernmentIdStepBorderWidth(
                    firstWidth = if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(
                        parcel
                    ),
                    secondWidth = if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(
                        parcel
                    ),
                    thirdWidth = if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<GovernmentIdStepBorderWidth>(size)
        }
    }

    @JsonClass(generateAdapter = true)
    class GovernmentIdStepRowHeight(
        val height: StyleElements.DPMeasurement?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * With a single field, the parcel holds either just the 0 flag or the 1 flag followed by
         * the height's data.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (height == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                height.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<GovernmentIdStepRowHeight> {
            override fun createFromParcel(parcel: Parcel): GovernmentIdStepRowHeight {
                // Reads the one presence flag that writeToParcel wrote, and only reads height data
                // when the flag is nonzero.
                return GovernmentIdStepRowHeight(
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<GovernmentIdStepRowHeight>(size)
        }
    }

    @JsonClass(generateAdapter = true)
    class GovernmentIdStepPrimaryButtonComponentStyle(
        val firstContainer: StepSubmitButtonComponentStyleContainer?,
        val secondContainer: StepSubmitButtonComponentStyleContainer?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Flag-then-payload per container, firstContainer before secondContainer. The nested
         * container decides how many bytes its own payload takes.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (firstContainer == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                firstContainer.writeToParcel(out, flags)
            }
            if (secondContainer == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                secondContainer.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<GovernmentIdStepPrimaryButtonComponentStyle> {
            override fun createFromParcel(parcel: Parcel): GovernmentIdStepPrimaryButtonComponentStyle {
                // Read order follows the order the arguments are written, so it matches
                // writeToParcel's firstContainer-then-secondContainer order.
                return GovernmentIdStepPrimaryButtonComponentStyle(
                    firstContainer = if (parcel.readInt() == 0) null else StepSubmitButtonComponentStyleContainer.CREATOR.createFromParcel(
                        parcel
                    ),
                    secondContainer = if (parcel.readInt() == 0) null else StepSubmitButtonComponentStyleContainer.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int) =
                arrayOfNulls<GovernmentIdStepPrimaryButtonComponentStyle>(size)
        }
    }

    @JsonClass(generateAdapter = true)
    class GovernmentIdStepSecondaryButtonComponentStyle(
        val firstContainer: StepCancelButtonComponentStyleContainer?,
        val secondContainer: StepCancelButtonComponentStyleContainer?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Same two-container layout as the primary button style, with cancel-button containers as
         * the payload type.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (firstContainer == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                firstContainer.writeToParcel(out, flags)
            }
            if (secondContainer == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                secondContainer.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<GovernmentIdStepSecondaryButtonComponentStyle> {
            override fun createFromParcel(parcel: Parcel): GovernmentIdStepSecondaryButtonComponentStyle {
                // The argument order must stay firstContainer then secondContainer to line up with
                // the flags written above.
                return GovernmentIdStepSecondaryButtonComponentStyle(
                    firstContainer = if (parcel.readInt() == 0) null else StepCancelButtonComponentStyleContainer.CREATOR.createFromParcel(
                        parcel
                    ),
                    secondContainer = if (parcel.readInt() == 0) null else StepCancelButtonComponentStyleContainer.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int) =
                arrayOfNulls<GovernmentIdStepSecondaryButtonComponentStyle>(size)
        }
    }

    @JsonClass(generateAdapter = true)
    class GovernmentIdStepFillColor(
        val firstColor: StyleElements.SimpleElementColor?,
        val secondColor: StyleElements.SimpleElementColor?,
        val thirdColor: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Three flagged slots in firstColor, secondColor, thirdColor order. An all-null instance
         * writes just three 0 ints.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (firstColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                firstColor.writeToParcel(dest, flags)
            }
            if (secondColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                secondColor.writeToParcel(dest, flags)
            }
            if (thirdColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                thirdColor.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<GovernmentIdStepFillColor> {
            /**
             * The named arguments are evaluated top to bottom. Keep them in write order so each
             * flag precedes its own color's data.
             */
            override fun createFromParcel(parcel: Parcel) =
                GovernmentIdStepFillColor(
                    firstColor = if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                    secondColor = if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                    thirdColor = if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ),
                )

            override fun newArray(size: Int) = arrayOfNulls<GovernmentIdStepFillColor>(size)
        }
    }
}
