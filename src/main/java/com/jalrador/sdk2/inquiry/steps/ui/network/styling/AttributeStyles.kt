package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * AttributeStyles holds no state of its own. It only groups the nested style types, each of which
 * carries its own JSON adapter and parcel format.
 */
internal class AttributeStyles {
    /**
     * Moshi builds a generated adapter from this constructor. Every property is nullable, so a
     * JSON object missing a key still parses, and that property stays null.
     */
    @JsonClass(generateAdapter = true)
    class HeaderButtonColorStyle(val buttonColor: StyleElements.SimpleElementColor?) : Parcelable {
        /**
         * Returns 0 because only nested style objects are written here and no file descriptors are
         * marked.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null property is encoded as a single 0 with no payload after it. A present one is
            // encoded as 1 followed by the nested object's own writeToParcel output, so the reader
            // knows whether to call the nested CREATOR.
            if (buttonColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                buttonColor.writeToParcel(dest, flags)
            }
        }

        /**
         * A named creator class means CREATOR is one shared instance per type.
         */
        class ParcelCreator : Parcelable.Creator<HeaderButtonColorStyle> {
            override fun createFromParcel(`in`: Parcel): HeaderButtonColorStyle {
                // Any nonzero flag counts as present, though writeToParcel only ever writes 1. A
                // parcel that ends before the flag is read leaves the outcome to Parcel.readInt,
                // not to this code.
                return HeaderButtonColorStyle(if (`in`.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<HeaderButtonColorStyle?> {
                // The framework fills the array after creating it, so every slot starts as null.
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HeaderButtonColorStyle> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class FooterBorderWidthStyle(val borderWidth: StyleElements.DPMeasurementSet?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (borderWidth == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                borderWidth.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<FooterBorderWidthStyle> {
            override fun createFromParcel(`in`: Parcel): FooterBorderWidthStyle {
                return FooterBorderWidthStyle(
                    if (`in`.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<FooterBorderWidthStyle?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FooterBorderWidthStyle> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class FooterColorStyle(val color: StyleElements.SimpleElementColor?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (color == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                color.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<FooterColorStyle> {
            override fun createFromParcel(`in`: Parcel): FooterColorStyle {
                return FooterColorStyle(if (`in`.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<FooterColorStyle?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FooterColorStyle> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class FooterPaddingStyle(val padding: StyleElements.DPMeasurementSet?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (padding == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                padding.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<FooterPaddingStyle> {
            override fun createFromParcel(`in`: Parcel): FooterPaddingStyle {
                return FooterPaddingStyle(if (`in`.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<FooterPaddingStyle?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FooterPaddingStyle> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class HorizontalStackAlignmentStyle(val alignment: StyleElements.Position?) :
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (alignment == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                alignment.writeToParcel(out, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<HorizontalStackAlignmentStyle> {
            override fun createFromParcel(`in`: Parcel): HorizontalStackAlignmentStyle {
                return HorizontalStackAlignmentStyle(if (`in`.readInt() == 0) null else StyleElements.Position.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<HorizontalStackAlignmentStyle?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HorizontalStackAlignmentStyle> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class DateSelectTextColorStyle(
        val dayTextColor: StyleElements.ComplexElementColor?,
        val todayTextColor: StyleElements.ComplexElementColor?,
        val selectedTextColor: StyleElements.ComplexElementColor?,
        val disabledTextColor: StyleElements.ComplexElementColor?,
        val rangeTextColor: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Five flag-plus-payload slots in a fixed order: day, today, selected, disabled, range.
         * For example, with only rangeTextColor set, the parcel holds 0, 0, 0, 0, 1 and then the
         * range color payload.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (dayTextColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dayTextColor.writeToParcel(dest, flags)
            }

            if (todayTextColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                todayTextColor.writeToParcel(dest, flags)
            }

            if (selectedTextColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                selectedTextColor.writeToParcel(dest, flags)
            }

            if (disabledTextColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                disabledTextColor.writeToParcel(dest, flags)
            }

            if (rangeTextColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                rangeTextColor.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<DateSelectTextColorStyle> {
            /**
             * Reads must mirror writeToParcel field for field: a flag, then the payload only when
             * the flag is nonzero. Reordering these arguments without changing the writer shifts
             * every later read onto the wrong bytes.
             */
            override fun createFromParcel(parcel: Parcel): DateSelectTextColorStyle {
                return DateSelectTextColorStyle(
                    dayTextColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel)
                    },
                    todayTextColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel)
                    },
                    selectedTextColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel)
                    },
                    disabledTextColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel)
                    },
                    rangeTextColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<DateSelectTextColorStyle?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateSelectTextColorStyle> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class DateSelectStrokeColorStyle(
        val strokeColor: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (strokeColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                strokeColor.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<DateSelectStrokeColorStyle> {
            override fun createFromParcel(parcel: Parcel): DateSelectStrokeColorStyle {
                return DateSelectStrokeColorStyle(
                    strokeColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<DateSelectStrokeColorStyle?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateSelectStrokeColorStyle> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class ESignaturePrimaryButtonStyles(
        val container: ESignaturePrimaryButtonStylesContainer?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * ESignaturePrimaryButtonStyles nests two levels deep, and each level writes its own flag.
         * A fully populated value is 1, 1, then the submit button payload. A null container is
         * just 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (container == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                container.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<ESignaturePrimaryButtonStyles> {
            override fun createFromParcel(parcel: Parcel): ESignaturePrimaryButtonStyles {
                return ESignaturePrimaryButtonStyles(
                    container = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ESignaturePrimaryButtonStylesContainer.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<ESignaturePrimaryButtonStyles?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ESignaturePrimaryButtonStyles> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class ESignatureSecondaryButtonStyles(
        val container: ESignatureSecondaryButtonStylesContainer?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The cancel button is nested like the primary one: 1, 1, then the cancel button payload
         * when everything is set. A null container is 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (container == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                container.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<ESignatureSecondaryButtonStyles> {
            override fun createFromParcel(parcel: Parcel): ESignatureSecondaryButtonStyles {
                return ESignatureSecondaryButtonStyles(
                    container = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ESignatureSecondaryButtonStylesContainer.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<ESignatureSecondaryButtonStyles?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ESignatureSecondaryButtonStyles> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class ESignaturePrimaryButtonStylesContainer(
        val submitButtonStyle: ButtonSubmitComponentStyle?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This is the inner flag. It is written only when the outer ESignaturePrimaryButtonStyles
         * already wrote 1 for its container.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (submitButtonStyle == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                submitButtonStyle.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<ESignaturePrimaryButtonStylesContainer> {
            override fun createFromParcel(parcel: Parcel): ESignaturePrimaryButtonStylesContainer {
                return ESignaturePrimaryButtonStylesContainer(
                    submitButtonStyle = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ButtonSubmitComponentStyle.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<ESignaturePrimaryButtonStylesContainer?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ESignaturePrimaryButtonStylesContainer> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class ESignatureSecondaryButtonStylesContainer(
        val cancelButtonStyle: ButtonCancelComponentStyle?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This is the inner flag. It is written only when the outer
         * ESignatureSecondaryButtonStyles already wrote 1 for its container.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (cancelButtonStyle == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                cancelButtonStyle.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<ESignatureSecondaryButtonStylesContainer> {
            override fun createFromParcel(parcel: Parcel): ESignatureSecondaryButtonStylesContainer {
                return ESignatureSecondaryButtonStylesContainer(
                    cancelButtonStyle = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ButtonCancelComponentStyle.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<ESignatureSecondaryButtonStylesContainer?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ESignatureSecondaryButtonStylesContainer> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class ESignatureFillColorStyle(
        val fillColor: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (fillColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                fillColor.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<ESignatureFillColorStyle> {
            override fun createFromParcel(parcel: Parcel): ESignatureFillColorStyle {
                return ESignatureFillColorStyle(
                    fillColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<ESignatureFillColorStyle?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ESignatureFillColorStyle> = ParcelCreator()
        }
    }

    @JsonClass(generateAdapter = true)
    class ESignatureBackgroundColorStyle(
        val backgroundColor: StyleElements.ComplexElementColor?,
        val strokeColor: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The background color (ComplexElementColor) is written before the stroke color
         * (SimpleElementColor). createFromParcel below depends on that order and on each slot's
         * type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (backgroundColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                backgroundColor.writeToParcel(dest, flags)
            }

            if (strokeColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                strokeColor.writeToParcel(dest, flags)
            }
        }

        class ParcelCreator : Parcelable.Creator<ESignatureBackgroundColorStyle> {
            /**
             * Same order as writeToParcel: background first, then stroke. Each slot is read with
             * the CREATOR matching its declared type.
             */
            override fun createFromParcel(parcel: Parcel): ESignatureBackgroundColorStyle {
                return ESignatureBackgroundColorStyle(
                    backgroundColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel)
                    },
                    strokeColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<ESignatureBackgroundColorStyle?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ESignatureBackgroundColorStyle> = ParcelCreator()
        }
    }
}
