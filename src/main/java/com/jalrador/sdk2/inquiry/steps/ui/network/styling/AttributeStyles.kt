/*
 * Defines immutable style holders, each carrying one to five nullable values, mostly marked for
 * Moshi's generated JSON adapters so that each JSON key matches a property name. Every holder can
 * be flattened into an Android Parcel and rebuilt through its static CREATOR. The writer and the
 * reader of a type walk the same fields in the same order, so together they define one fixed
 * layout. Most holders put an int flag before each value: 0 for null, or 1 followed by the value's
 * own fields. The StyleElements.Element subclasses leave this work to writeOptional, readOptional
 * and parcelCreator. The holders share no mutable state.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColor
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColorValue
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.ComplexElementColor
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPSize
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurement
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.Measurement
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPSizeSet
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurementSet
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.PositionType
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.Position
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.FontName
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.FontWeight
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.FontWeightContainer
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.Axis
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.AxisContainer
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.ChildSizes


/**
 * Has no properties or methods of its own and serves only as the enclosing namespace. Its nested
 * classes are not inner classes, so their instances hold no reference to an AttributeStyles
 * object.
 */
class AttributeStyles {
    /**
     * Wraps one optional SimpleElementColor read from the JSON key buttonColor. For a nullable
     * property with no default, Moshi's generated adapter leaves the value null when the key is
     * missing or set to null. That null is then written to the Parcel as a lone 0 flag.
     */
    @JsonClass(generateAdapter = true)
    class HeaderButtonColorStyle(val buttonColor: StyleElements.SimpleElementColor?) : Parcelable {
        /**
         * Returning 0 tells Android that the flattened form holds no special objects such as file
         * descriptors. Every describeContents override in this file returns this same value.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes an int presence flag first and, only when the color exists, the color's own
         * fields right after it. Null gives the single int 0. A set color gives 1 followed by
         * whatever SimpleElementColor.writeToParcel emits. The creator depends on exactly this
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (buttonColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The caller's flags are passed through unchanged, so the nested color is written
                // under the same conditions as this wrapper.
                buttonColor.writeToParcel(dest, flags)
            }
        }

        /**
         * Rebuilds a HeaderButtonColorStyle from wherever the Parcel's read position currently is.
         * It must consume exactly what writeToParcel produced, so the two methods have to change
         * together.
         */
        class ParcelCreator : Parcelable.Creator<HeaderButtonColorStyle> {
            override fun createFromParcel(`in`: Parcel): HeaderButtonColorStyle {
                // Any nonzero flag counts as present, not only 1. On a 0 flag nothing more is
                // read, so the next value in the Parcel stays in place for whatever reads after
                // this object.
                return HeaderButtonColorStyle(if (`in`.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(`in`))
            }

            /**
             * Parcelable.Creator requires this for reading arrays of the type. It returns an array
             * of the requested size with every slot null, and size 0 gives an empty array.
             */
            override fun newArray(size: Int): Array<HeaderButtonColorStyle?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A single ParcelCreator instance is created when the companion initializes, and every
         * unmarshal of this type shares it.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HeaderButtonColorStyle> = ParcelCreator()
        }
    }

    /**
     * Holds one optional DPMeasurementSet under the JSON key borderWidth. Decoding {} gives null,
     * which parcels to the single int 0. A present set parcels as 1 and then the set's own fields.
     */
    @JsonClass(generateAdapter = true)
    class FooterBorderWidthStyle(val borderWidth: StyleElements.DPMeasurementSet?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same flag-then-value pattern as HeaderButtonColorStyle. The only difference is the
         * nested type, whose writeToParcel decides how many ints and other values follow the 1.
         */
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
                // The flag is read before anything else. Calling DPMeasurementSet.CREATOR on a 0
                // flag would consume data belonging to the next object and misalign every later
                // read.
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

    /**
     * Optional SimpleElementColor under the JSON key color. The Footer and Header holders share no
     * base class, so each keeps its own copy of the null-flag logic, and any change to the layout
     * has to be made in every copy.
     */
    @JsonClass(generateAdapter = true)
    class FooterColorStyle(val color: StyleElements.SimpleElementColor?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes 0 for a missing color. For a present color it writes 1 and then delegates, so the
         * Parcel cursor ends right after the color's last field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (color == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                color.writeToParcel(dest, flags)
            }
        }

        /**
         * Reads the flag and then, only if it is nonzero, SimpleElementColor.CREATOR. This mirrors
         * writeToParcel one step at a time.
         */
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

    /**
     * Carries a padding DPMeasurementSet under the JSON key padding. With padding absent, the
     * whole object takes one int (0) in the Parcel.
     */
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

        /**
         * Uses the same DPMeasurementSet.CREATOR as FooterBorderWidthStyle. Both holders therefore
         * read an identical nested layout after a nonzero flag.
         */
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

    /**
     * Holds one optional Position under the JSON key alignment. An instance decoded from {} has
     * alignment null and parcels to the single int 0.
     */
    @JsonClass(generateAdapter = true)
    class HorizontalStackAlignmentStyle(val alignment: StyleElements.Position?) :
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Parcel parameter is named out here rather than dest. Only the name differs; the 0,
         * or 1 followed by the position, layout is the same.
         */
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
                // Returns a holder whose alignment is null when the flag is 0. Otherwise it holds
                // the Position rebuilt by Position.CREATOR from the following fields.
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

    /**
     * Groups five optional text colors. Four of them are ComplexElementColor, while rangeTextColor
     * is a SimpleElementColor. Each one is keyed in JSON by its property name.
     */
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
         * Writes five flag-and-value slots in declaration order, from dayTextColor through
         * rangeTextColor. For example, with only day and range set, the stream is 1, day's fields,
         * 0, 0, 0, 1, range's fields. A null costs one int, so missing colors never shift the
         * others into the wrong slot.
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
             * Named arguments are evaluated in the order they are written at the call site, not in
             * parameter order. This list order is therefore what fixes the read order. Moving an
             * argument would pair the wrong Parcel slot with a name, even though the names still
             * match the parameters.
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

    /**
     * One optional strokeColor of type SimpleElementColor. Null parcels as 0, and a set color
     * parcels as 1 followed by its fields.
     */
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

        /**
         * Reads a single slot, so the Parcel cursor moves by one int when strokeColor is null.
         */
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

    /**
     * Adds a level of nesting. JSON {"container": {"submitButtonStyle": {...}}} decodes into this
     * class, then into ESignaturePrimaryButtonStylesContainer, then into
     * ButtonSubmitComponentStyle. Each level writes its own presence flag, so a fully set chain
     * parcels as 1, 1, and then the button style's fields.
     */
    @JsonClass(generateAdapter = true)
    class ESignaturePrimaryButtonStyles(
        val container: ESignaturePrimaryButtonStylesContainer?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null container writes only 0 and stops there. A present container adds its own inner
         * flag, so two ints come before any button data.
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
                        // Hands off to the container's CREATOR, defined in this file, which reads
                        // the inner flag for submitButtonStyle itself.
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

    /**
     * Mirror of the primary wrapper for the cancel side: the container holds cancelButtonStyle of
     * type ButtonCancelComponentStyle, and each level is guarded by its own flag. A container
     * whose cancel style is null parcels as 1, 0.
     */
    @JsonClass(generateAdapter = true)
    class ESignatureSecondaryButtonStyles(
        val container: ESignatureSecondaryButtonStylesContainer?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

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

    /**
     * Inner level of ESignaturePrimaryButtonStyles. It relies on ButtonSubmitComponentStyle's
     * writeToParcel and CREATOR reading back exactly what they write, because this class adds
     * nothing after the nested value.
     */
    @JsonClass(generateAdapter = true)
    class ESignaturePrimaryButtonStylesContainer(
        val submitButtonStyle: ButtonSubmitComponentStyle?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes 0 when submitButtonStyle is null; otherwise 1 followed by the submit style's
         * fields. Inside a present outer wrapper, this is the second int of the stream.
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

    /**
     * Inner level for the cancel button under the JSON key cancelButtonStyle. A null cancel style
     * becomes a single 0 inside the outer wrapper's data.
     */
    @JsonClass(generateAdapter = true)
    class ESignatureSecondaryButtonStylesContainer(
        val cancelButtonStyle: ButtonCancelComponentStyle?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (cancelButtonStyle == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                cancelButtonStyle.writeToParcel(dest, flags)
            }
        }

        /**
         * Reads the inner flag and, when it is nonzero, ButtonCancelComponentStyle through its
         * CREATOR.
         */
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

    /**
     * Optional fill color as a SimpleElementColor under the JSON key fillColor. Decoding
     * {"fillColor": null} and decoding {} both leave it null, and both parcel to 0.
     */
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

    /**
     * Pairs a ComplexElementColor background with a SimpleElementColor stroke. The two slots use
     * different creators, so the background-then-stroke order must be the same on both the write
     * side and the read side.
     */
    @JsonClass(generateAdapter = true)
    class ESignatureBackgroundColorStyle(
        val backgroundColor: StyleElements.ComplexElementColor?,
        val strokeColor: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Example: background null and stroke set writes 0, 1, and then the stroke's fields. The
         * reader sees 0 and skips the background creator, then reads 1 and passes the rest to
         * SimpleElementColor.CREATOR.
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
             * The named arguments run top to bottom, backgroundColor first, which matches the
             * order in writeToParcel.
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


  /**
   * Optional AxisContainer under the JSON key axisContainer. Its creator class is named after the
   * style instead of ParcelCreator, which has no effect on the layout.
   */
  @JsonClass(generateAdapter = true)
  class HorizontalStackAxisStyle(
    val axisContainer: StyleElements.AxisContainer?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // let is called without ?. so the block also runs when the value is null. The null check
      // inside then chooses between writing 0 and writing 1 plus the container.
      axisContainer.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    /**
     * Reads one flag and, if it is nonzero, one AxisContainer, which is passed to the constructor
     * by position.
     */
    class HorizontalStackAxisStyleParcelCreator : Parcelable.Creator<HorizontalStackAxisStyle> {
      override fun createFromParcel(parcel: Parcel): HorizontalStackAxisStyle {
        return HorizontalStackAxisStyle(
          if (parcel.readInt() == 0) null else StyleElements.AxisContainer.CREATOR.createFromParcel(parcel)
        )
      }

      /**
       * The parameter is named n here. The array still starts with every slot null.
       */
      override fun newArray(n: Int): Array<HorizontalStackAxisStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HorizontalStackAxisStyle> =
        HorizontalStackAxisStyleParcelCreator()
    }
  }

  /**
   * Background color keyed backgroundColor and typed as SimpleElementColor.
   * ClickableStackBackgroundColorStyle uses ComplexElementColor instead, so the two holders cannot
   * share a creator for this field.
   */
  @JsonClass(generateAdapter = true)
  class HorizontalStackBackgroundColorStyle(
    val backgroundColor: StyleElements.SimpleElementColor?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * The same let-based null branch as HorizontalStackAxisStyle: 0 for null, or 1 followed by the
     * color's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      backgroundColor.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class HorizontalStackBackgroundColorStyleParcelCreator : Parcelable.Creator<HorizontalStackBackgroundColorStyle> {
      override fun createFromParcel(parcel: Parcel): HorizontalStackBackgroundColorStyle {
        return HorizontalStackBackgroundColorStyle(
          if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<HorizontalStackBackgroundColorStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HorizontalStackBackgroundColorStyle> =
        HorizontalStackBackgroundColorStyleParcelCreator()
    }
  }

  /**
   * Border color keyed borderColor, typed as SimpleElementColor. A present color parcels as 1
   * followed by the color; an absent one parcels as a lone 0.
   */
  @JsonClass(generateAdapter = true)
  class HorizontalStackBorderColorStyle(
    val borderColor: StyleElements.SimpleElementColor?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      borderColor.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class HorizontalStackBorderColorStyleParcelCreator : Parcelable.Creator<HorizontalStackBorderColorStyle> {
      override fun createFromParcel(parcel: Parcel): HorizontalStackBorderColorStyle {
        // Rebuilds the holder with the color only when the first int read is nonzero.
        return HorizontalStackBorderColorStyle(
          if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<HorizontalStackBorderColorStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HorizontalStackBorderColorStyle> =
        HorizontalStackBorderColorStyleParcelCreator()
    }
  }

  /**
   * Keyed borderRadius and typed as one DPMeasurement. In the Parcel it takes one flag plus that
   * measurement's fields.
   */
  @JsonClass(generateAdapter = true)
  class HorizontalStackBorderRadiusStyle(
    val borderRadius: StyleElements.DPMeasurement?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      borderRadius.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class HorizontalStackBorderRadiusStyleParcelCreator : Parcelable.Creator<HorizontalStackBorderRadiusStyle> {
      override fun createFromParcel(parcel: Parcel): HorizontalStackBorderRadiusStyle {
        // Uses DPMeasurement.CREATOR, not the set creator, because writeToParcel wrote a single
        // measurement.
        return HorizontalStackBorderRadiusStyle(
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<HorizontalStackBorderRadiusStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HorizontalStackBorderRadiusStyle> =
        HorizontalStackBorderRadiusStyleParcelCreator()
    }
  }

  /**
   * Keyed borderWidth and typed as DPMeasurementSet. Null becomes 0, and a set becomes 1 followed
   * by the set's own encoding.
   */
  @JsonClass(generateAdapter = true)
  class HorizontalStackBorderWidthStyle(
    val borderWidth: StyleElements.DPMeasurementSet?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      borderWidth.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class HorizontalStackBorderWidthStyleParcelCreator : Parcelable.Creator<HorizontalStackBorderWidthStyle> {
      override fun createFromParcel(parcel: Parcel): HorizontalStackBorderWidthStyle {
        return HorizontalStackBorderWidthStyle(
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<HorizontalStackBorderWidthStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HorizontalStackBorderWidthStyle> =
        HorizontalStackBorderWidthStyleParcelCreator()
    }
  }

  /**
   * Optional ChildSizes keyed childSizes. ClickableStackChildSizesStyle uses the same
   * ChildSizes.CREATOR, so both read an identical nested layout.
   */
  @JsonClass(generateAdapter = true)
  class HorizontalStackChildSizesStyle(
    val childSizes: StyleElements.ChildSizes?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes 0 when childSizes is null. Otherwise it writes 1 and lets ChildSizes write its own
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      childSizes.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class HorizontalStackChildSizesStyleParcelCreator : Parcelable.Creator<HorizontalStackChildSizesStyle> {
      override fun createFromParcel(parcel: Parcel): HorizontalStackChildSizesStyle {
        return HorizontalStackChildSizesStyle(
          if (parcel.readInt() == 0) null else StyleElements.ChildSizes.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<HorizontalStackChildSizesStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HorizontalStackChildSizesStyle> =
        HorizontalStackChildSizesStyleParcelCreator()
    }
  }

  /**
   * A single DPMeasurement keyed gap. A null gap produces a lone 0 int.
   */
  @JsonClass(generateAdapter = true)
  class HorizontalStackGapStyle(
    val gap: StyleElements.DPMeasurement?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      gap.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class HorizontalStackGapStyleParcelCreator : Parcelable.Creator<HorizontalStackGapStyle> {
      override fun createFromParcel(parcel: Parcel): HorizontalStackGapStyle {
        return HorizontalStackGapStyle(
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<HorizontalStackGapStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HorizontalStackGapStyle> =
        HorizontalStackGapStyleParcelCreator()
    }
  }

  /**
   * Margin as a DPMeasurementSet keyed margin. Decoding {"margin": null} gives null, which parcels
   * to 0.
   */
  @JsonClass(generateAdapter = true)
  class HorizontalStackMarginStyle(
    val margin: StyleElements.DPMeasurementSet?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      margin.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class HorizontalStackMarginStyleParcelCreator : Parcelable.Creator<HorizontalStackMarginStyle> {
      override fun createFromParcel(parcel: Parcel): HorizontalStackMarginStyle {
        return HorizontalStackMarginStyle(
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<HorizontalStackMarginStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HorizontalStackMarginStyle> =
        HorizontalStackMarginStyleParcelCreator()
    }
  }

  /**
   * Padding as a DPMeasurementSet keyed padding, using the same one-flag layout as the margin
   * holder.
   */
  @JsonClass(generateAdapter = true)
  class HorizontalStackPaddingStyle(
    val padding: StyleElements.DPMeasurementSet?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      padding.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class HorizontalStackPaddingStyleParcelCreator : Parcelable.Creator<HorizontalStackPaddingStyle> {
      override fun createFromParcel(parcel: Parcel): HorizontalStackPaddingStyle {
        // Reads the flag, then the DPMeasurementSet only when the flag is nonzero.
        return HorizontalStackPaddingStyle(
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<HorizontalStackPaddingStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HorizontalStackPaddingStyle> =
        HorizontalStackPaddingStyleParcelCreator()
    }
  }

  /**
   * Two margins, primaryMargin then secondaryMargin, each an optional DPMeasurementSet keyed by
   * its property name. Only declaration order links each Parcel slot to its field.
   */
  @JsonClass(generateAdapter = true)
  class InputMarginStyle(
    val primaryMargin: StyleElements.DPMeasurementSet?,
    val secondaryMargin: StyleElements.DPMeasurementSet?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * With only the primary set, this writes 1, the primary's fields, 0. With only the secondary
     * set, it writes 0, 1, the secondary's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      primaryMargin.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
      secondaryMargin.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class InputMarginStyleParcelCreator : Parcelable.Creator<InputMarginStyle> {
      override fun createFromParcel(parcel: Parcel): InputMarginStyle {
        // Both arguments are positional and evaluated left to right, so the first flag read
        // belongs to primaryMargin. Swapping them would raise no error, because both slots share
        // DPMeasurementSet.CREATOR; the margins would simply be exchanged.
        return InputMarginStyle(
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<InputMarginStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<InputMarginStyle> =
        InputMarginStyleParcelCreator()
    }
  }

  /**
   * Two optional FontName values, primaryFontFamily and secondaryFontFamily, keyed in JSON by
   * those names.
   */
  @JsonClass(generateAdapter = true)
  class InputRadioGroupFontFamilyStyle(
    val primaryFontFamily: StyleElements.FontName?,
    val secondaryFontFamily: StyleElements.FontName?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Uses the same two-slot order as InputMarginStyle, primary first. Both slots hold FontName,
     * so only position tells them apart.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      primaryFontFamily.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
      secondaryFontFamily.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class InputRadioGroupFontFamilyStyleParcelCreator : Parcelable.Creator<InputRadioGroupFontFamilyStyle> {
      override fun createFromParcel(parcel: Parcel): InputRadioGroupFontFamilyStyle {
        // Reads primary and then secondary, each slot guarded by its own flag.
        return InputRadioGroupFontFamilyStyle(
          if (parcel.readInt() == 0) null else StyleElements.FontName.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StyleElements.FontName.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<InputRadioGroupFontFamilyStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<InputRadioGroupFontFamilyStyle> =
        InputRadioGroupFontFamilyStyleParcelCreator()
    }
  }

  /**
   * Two optional DPMeasurement font sizes keyed primaryFontSize and secondaryFontSize.
   */
  @JsonClass(generateAdapter = true)
  class InputRadioGroupFontSizeStyle(
    val primaryFontSize: StyleElements.DPMeasurement?,
    val secondaryFontSize: StyleElements.DPMeasurement?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * With both sizes null, this writes exactly two ints: 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      primaryFontSize.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
      secondaryFontSize.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class InputRadioGroupFontSizeStyleParcelCreator : Parcelable.Creator<InputRadioGroupFontSizeStyle> {
      override fun createFromParcel(parcel: Parcel): InputRadioGroupFontSizeStyle {
        return InputRadioGroupFontSizeStyle(
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<InputRadioGroupFontSizeStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<InputRadioGroupFontSizeStyle> =
        InputRadioGroupFontSizeStyleParcelCreator()
    }
  }

  /**
   * Two optional FontWeightContainer values keyed primaryFontWeight and secondaryFontWeight.
   */
  @JsonClass(generateAdapter = true)
  class InputRadioGroupFontWeightStyle(
    val primaryFontWeight: StyleElements.FontWeightContainer?,
    val secondaryFontWeight: StyleElements.FontWeightContainer?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes primary then secondary. With primary null and secondary set, the stream is 0, 1, and
     * then the container's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      primaryFontWeight.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
      secondaryFontWeight.let {
        if (it == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class InputRadioGroupFontWeightStyleParcelCreator : Parcelable.Creator<InputRadioGroupFontWeightStyle> {
      override fun createFromParcel(parcel: Parcel): InputRadioGroupFontWeightStyle {
        // Both slots use FontWeightContainer.CREATOR, so reading them in the wrong order would go
        // unnoticed; the argument order preserves the primary-first rule.
        return InputRadioGroupFontWeightStyle(
          if (parcel.readInt() == 0) null else StyleElements.FontWeightContainer.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else StyleElements.FontWeightContainer.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(n: Int): Array<InputRadioGroupFontWeightStyle?> {
        return arrayOfNulls(n)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<InputRadioGroupFontWeightStyle> =
        InputRadioGroupFontWeightStyleParcelCreator()
    }
  }

    /**
     * Four optional DPMeasurement slots named first through fourth. These names are also the JSON
     * keys.
     */
    @JsonClass(generateAdapter = true)
    class ComplexTextBasedFontSizeStyle(
      val first: StyleElements.DPMeasurement?,
      val second: StyleElements.DPMeasurement?,
      val third: StyleElements.DPMeasurement?,
      val fourth: StyleElements.DPMeasurement?
    ) : Parcelable {
      /**
       * An expression body with the same value 0 as the block-bodied overrides elsewhere.
       */
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // Four flag-and-value pairs in order, first to fourth. All null writes exactly four 0
        // ints; all set writes a 1 before each measurement.
        if (first == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          first.writeToParcel(out, flags)
        }
        if (second == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          second.writeToParcel(out, flags)
        }
        if (third == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          third.writeToParcel(out, flags)
        }
        if (fourth == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          fourth.writeToParcel(out, flags)
        }
      }

      /**
       * The companion is declared before ParcelCreator, which is allowed: ParcelCreator() only
       * runs when the companion initializes, and the order of nested class declarations does not
       * matter.
       */
      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComplexTextBasedFontSizeStyle> = ParcelCreator()
      }

      class ParcelCreator : Parcelable.Creator<ComplexTextBasedFontSizeStyle> {
        /**
         * In this expression body the four identical reads are ordered only by argument position,
         * so first gets the earliest slot in the Parcel.
         */
        override fun createFromParcel(parcel: Parcel) = ComplexTextBasedFontSizeStyle(
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ComplexTextBasedFontSizeStyle?> {
          return arrayOfNulls<ComplexTextBasedFontSizeStyle>(size)
        }
      }
    }

    /**
     * Four optional FontWeightContainer slots, first to fourth, keyed by those names in JSON.
     */
    @JsonClass(generateAdapter = true)
    class ComplexTextBasedFontWeightStyle(
      val first: StyleElements.FontWeightContainer?,
      val second: StyleElements.FontWeightContainer?,
      val third: StyleElements.FontWeightContainer?,
      val fourth: StyleElements.FontWeightContainer?
    ) : Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // With second and fourth set, this writes 0, 1, second's fields, 0, 1, fourth's fields.
        if (first == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          first.writeToParcel(out, flags)
        }
        if (second == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          second.writeToParcel(out, flags)
        }
        if (third == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          third.writeToParcel(out, flags)
        }
        if (fourth == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          fourth.writeToParcel(out, flags)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComplexTextBasedFontWeightStyle> = ParcelCreator()
      }

      class ParcelCreator : Parcelable.Creator<ComplexTextBasedFontWeightStyle> {
        /**
         * Performs four reads through FontWeightContainer.CREATOR, evaluated in argument order.
         */
        override fun createFromParcel(parcel: Parcel) = ComplexTextBasedFontWeightStyle(
            if (parcel.readInt() == 0) null else StyleElements.FontWeightContainer.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.FontWeightContainer.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.FontWeightContainer.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.FontWeightContainer.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ComplexTextBasedFontWeightStyle?> {
          return arrayOfNulls<ComplexTextBasedFontWeightStyle>(size)
        }
      }
    }

    /**
     * Five optional DPMeasurement slots, one more than the other ComplexTextBased measurement
     * holders, so its parcel form holds five flags.
     */
    @JsonClass(generateAdapter = true)
    class ComplexTextBasedLetterSpacingStyle(
      val first: StyleElements.DPMeasurement?,
      val second: StyleElements.DPMeasurement?,
      val third: StyleElements.DPMeasurement?,
      val fourth: StyleElements.DPMeasurement?,
      val fifth: StyleElements.DPMeasurement?
    ) : Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // Writes the five slots first through fifth. With only fifth set, the stream is 0, 0, 0,
        // 0, 1, and then the measurement.
        if (first == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          first.writeToParcel(out, flags)
        }
        if (second == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          second.writeToParcel(out, flags)
        }
        if (third == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          third.writeToParcel(out, flags)
        }
        if (fourth == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          fourth.writeToParcel(out, flags)
        }
        // fifth is written last, so the fifth constructor argument must be the one that reads it.
        if (fifth == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          fifth.writeToParcel(out, flags)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComplexTextBasedLetterSpacingStyle> = ParcelCreator()
      }

      class ParcelCreator : Parcelable.Creator<ComplexTextBasedLetterSpacingStyle> {
        /**
         * Reads five flag-and-value slots. A creator reading only four would leave the fifth flag
         * in the Parcel for whatever reads next.
         */
        override fun createFromParcel(parcel: Parcel) = ComplexTextBasedLetterSpacingStyle(
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ComplexTextBasedLetterSpacingStyle?> {
          return arrayOfNulls<ComplexTextBasedLetterSpacingStyle>(size)
        }
      }
    }

    /**
     * Four optional DPMeasurement slots named first through fourth, with the same layout as
     * ComplexTextBasedFontSizeStyle.
     */
    @JsonClass(generateAdapter = true)
    class ComplexTextBasedLineHeightStyle(
      val first: StyleElements.DPMeasurement?,
      val second: StyleElements.DPMeasurement?,
      val third: StyleElements.DPMeasurement?,
      val fourth: StyleElements.DPMeasurement?
    ) : Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // Writes a 0 for each null slot and 1 plus the measurement for each set one, in field
        // order.
        if (first == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          first.writeToParcel(out, flags)
        }
        if (second == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          second.writeToParcel(out, flags)
        }
        if (third == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          third.writeToParcel(out, flags)
        }
        if (fourth == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          fourth.writeToParcel(out, flags)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComplexTextBasedLineHeightStyle> = ParcelCreator()
      }

      class ParcelCreator : Parcelable.Creator<ComplexTextBasedLineHeightStyle> {
        override fun createFromParcel(parcel: Parcel) = ComplexTextBasedLineHeightStyle(
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ComplexTextBasedLineHeightStyle?> {
          return arrayOfNulls<ComplexTextBasedLineHeightStyle>(size)
        }
      }
    }

    /**
     * Four optional ComplexElementColor slots named first through fourth.
     */
    @JsonClass(generateAdapter = true)
    class ComplexTextBasedTextColorStyle(
      val first: StyleElements.ComplexElementColor?,
      val second: StyleElements.ComplexElementColor?,
      val third: StyleElements.ComplexElementColor?,
      val fourth: StyleElements.ComplexElementColor?
    ) : Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // All four set produces 1 before each color's fields, four times in order.
        if (first == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          first.writeToParcel(out, flags)
        }
        if (second == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          second.writeToParcel(out, flags)
        }
        if (third == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          third.writeToParcel(out, flags)
        }
        if (fourth == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          fourth.writeToParcel(out, flags)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComplexTextBasedTextColorStyle> = ParcelCreator()
      }

      class ParcelCreator : Parcelable.Creator<ComplexTextBasedTextColorStyle> {
        /**
         * Uses ComplexElementColor.CREATOR for every slot, matching the type written in each one.
         */
        override fun createFromParcel(parcel: Parcel) = ComplexTextBasedTextColorStyle(
            if (parcel.readInt() == 0) null else StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ComplexTextBasedTextColorStyle?> {
          return arrayOfNulls<ComplexTextBasedTextColorStyle>(size)
        }
      }
    }

    /**
     * first is a ComplexElementColor and second a SimpleElementColor; the JSON keys are literally
     * first and second.
     */
    @JsonClass(generateAdapter = true)
    class DateSelectBackgroundColorStyle(
      val first: StyleElements.ComplexElementColor?,
      val second: StyleElements.SimpleElementColor?
    ) : Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // first is written before second. Because the types differ, a mismatched order would hand
        // a SimpleElementColor's data to the Complex creator.
        if (first == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          first.writeToParcel(out, flags)
        }
        if (second == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          second.writeToParcel(out, flags)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateSelectBackgroundColorStyle> = ParcelCreator()
      }

      class ParcelCreator : Parcelable.Creator<DateSelectBackgroundColorStyle> {
        /**
         * The first argument uses the Complex creator and the second the Simple one, matching the
         * write order.
         */
        override fun createFromParcel(parcel: Parcel) = DateSelectBackgroundColorStyle(
            if (parcel.readInt() == 0) null else StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DateSelectBackgroundColorStyle?> {
          return arrayOfNulls<DateSelectBackgroundColorStyle>(size)
        }
      }
    }

    /**
     * One optional ComplexElementColor under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class DateSelectBorderColorStyle(
      val base: StyleElements.ComplexElementColor?
    ) : Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // Null base writes 0. Otherwise it writes 1 and then the color.
        if (base == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          base.writeToParcel(out, flags)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateSelectBorderColorStyle> = ParcelCreator()
      }

      class ParcelCreator : Parcelable.Creator<DateSelectBorderColorStyle> {
        /**
         * Reads the presence flag base, then the color only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel) = DateSelectBorderColorStyle(
            if (parcel.readInt() == 0) null else StyleElements.ComplexElementColor.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DateSelectBorderColorStyle?> {
          return arrayOfNulls<DateSelectBorderColorStyle>(size)
        }
      }
    }

    /**
     * One optional DPMeasurement under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class DateSelectBorderRadiusStyle(
      val base: StyleElements.DPMeasurement?
    ) : Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        if (base == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          base.writeToParcel(out, flags)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateSelectBorderRadiusStyle> = ParcelCreator()
      }

      class ParcelCreator : Parcelable.Creator<DateSelectBorderRadiusStyle> {
        /**
         * Reads a single flag and, when it is nonzero, one DPMeasurement.
         */
        override fun createFromParcel(parcel: Parcel) = DateSelectBorderRadiusStyle(
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DateSelectBorderRadiusStyle?> {
          return arrayOfNulls<DateSelectBorderRadiusStyle>(size)
        }
      }
    }

    /**
     * One optional DPMeasurementSet under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class DateSelectBorderWidthStyle(
      val base: StyleElements.DPMeasurementSet?
    ) : Parcelable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        // Writes 0 for a null base, or 1 followed by the set's own encoding.
        if (base == null) {
          out.writeInt(0)
        } else {
          out.writeInt(1)

          base.writeToParcel(out, flags)
        }
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateSelectBorderWidthStyle> = ParcelCreator()
      }

      class ParcelCreator : Parcelable.Creator<DateSelectBorderWidthStyle> {
        override fun createFromParcel(parcel: Parcel) = DateSelectBorderWidthStyle(
            if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DateSelectBorderWidthStyle?> {
          return arrayOfNulls<DateSelectBorderWidthStyle>(size)
        }
      }
    }

    /**
     * The first of the StyleElements.Element subclasses. writeToParcel passes base to
     * writeOptional, and CREATOR comes from parcelCreator with a lambda that receives the Parcel
     * as it and calls readOptional with the nested CREATOR. The bytes written are decided by those
     * helpers, not by this class.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedWidthStyle(
        val base: StyleElements.DPMeasurement?
    ) : StyleElements.Element() {
        /**
         * An expression body, so the override returns whatever writeOptional returns.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            // CREATOR's type is inferred from parcelCreator. @JvmField still publishes it as a
            // static field named CREATOR.
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedWidthStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Optional Position under the JSON key base, written and read through the Element helpers.
     */
    @JsonClass(generateAdapter = true)
    class ClickableStackAlignmentStyle(
        val base: StyleElements.Position?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ClickableStackAlignmentStyle(it.readOptional(StyleElements.Position.CREATOR)) }
        }
    }

    /**
     * The property is named axis, so the JSON key is axis, whereas HorizontalStackAxisStyle uses
     * axisContainer for the same AxisContainer type.
     */
    @JsonClass(generateAdapter = true)
    class ClickableStackAxisStyle(
        val axis: StyleElements.AxisContainer?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(axis, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ClickableStackAxisStyle(it.readOptional(StyleElements.AxisContainer.CREATOR)) }
        }
    }

    /**
     * Background color typed as ComplexElementColor under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class ClickableStackBackgroundColorStyle(
        val base: StyleElements.ComplexElementColor?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ClickableStackBackgroundColorStyle(it.readOptional(StyleElements.ComplexElementColor.CREATOR)) }
        }
    }

    /**
     * Border color typed as ComplexElementColor under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class ClickableStackBorderColorStyle(
        val base: StyleElements.ComplexElementColor?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ClickableStackBorderColorStyle(it.readOptional(StyleElements.ComplexElementColor.CREATOR)) }
        }
    }

    /**
     * "borderRadius" is a single measurement; border base, margin and padding take measurement sets
     * instead.
     */
    @JsonClass(generateAdapter = true)
    class ClickableStackBorderRadiusStyle(
        val base: StyleElements.DPMeasurement?
    ) : StyleElements.Element() {
        /**
         * Writes the single measurement through writeOptional, paired with DPMeasurement.CREATOR
         * on the read side.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ClickableStackBorderRadiusStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Border width typed as DPMeasurementSet under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class ClickableStackBorderWidthStyle(
        val base: StyleElements.DPMeasurementSet?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ClickableStackBorderWidthStyle(it.readOptional(StyleElements.DPMeasurementSet.CREATOR)) }
        }
    }

    /**
     * Optional ChildSizes under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class ClickableStackChildSizesStyle(
        val base: StyleElements.ChildSizes?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ClickableStackChildSizesStyle(it.readOptional(StyleElements.ChildSizes.CREATOR)) }
        }
    }

    /**
     * Gap as one DPMeasurement under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class ClickableStackGapStyle(
        val base: StyleElements.DPMeasurement?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ClickableStackGapStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Margin as DPMeasurementSet under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class ClickableStackMarginStyle(
        val base: StyleElements.DPMeasurementSet?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ClickableStackMarginStyle(it.readOptional(StyleElements.DPMeasurementSet.CREATOR)) }
        }
    }

    /**
     * Padding as DPMeasurementSet under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class ClickableStackPaddingStyle(
        val base: StyleElements.DPMeasurementSet?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ClickableStackPaddingStyle(it.readOptional(StyleElements.DPMeasurementSet.CREATOR)) }
        }
    }

    /**
     * Five optional FontName values keyed base, secondaryFont, tertiaryFont, quaternaryFont and
     * quinaryFont. Unlike the other ComplexTextBased holders, it uses these names and the Element
     * helpers.
     */
    @JsonClass(generateAdapter = true)
    class ComplexTextBasedFontFamilyStyle(
        val base: StyleElements.FontName?,
        val secondaryFont: StyleElements.FontName?,
        val tertiaryFont: StyleElements.FontName?,
        val quaternaryFont: StyleElements.FontName?,
        val quinaryFont: StyleElements.FontName?
    ) : StyleElements.Element() {
        /**
         * Writes the five fonts from base through quinaryFont. The CREATOR lambda calls
         * readOptional five times as positional arguments, so the two sequences must stay in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
            dest.writeOptional(secondaryFont, flags)
            dest.writeOptional(tertiaryFont, flags)
            dest.writeOptional(quaternaryFont, flags)
            dest.writeOptional(quinaryFont, flags)
        }

        companion object {
            /**
             * The five readOptional calls are evaluated left to right, so the first one fills base
             * and the last fills quinaryFont.
             */
            @JvmField
            val CREATOR = parcelCreator { ComplexTextBasedFontFamilyStyle(it.readOptional(StyleElements.FontName.CREATOR), it.readOptional(StyleElements.FontName.CREATOR), it.readOptional(StyleElements.FontName.CREATOR), it.readOptional(StyleElements.FontName.CREATOR), it.readOptional(StyleElements.FontName.CREATOR)) }
        }
    }

    /**
     * Two optional DPMeasurement values keyed first and second. The public modifiers match
     * Kotlin's default and change nothing.
     */
    @JsonClass(generateAdapter = true)
    class InputRadioGroupLetterSpacingStyle(
        public val first: StyleElements.DPMeasurement?,

        public val second: StyleElements.DPMeasurement?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The elvis operator writes 0 only when the let block returns null. Because the block
            // ends with writeToParcel, which returns Unit and never null, the 0 is written only
            // when first itself is null.
            this.first?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            // Same pattern for second, so a set first and a null second produce 1, first's fields,
            // 0.
            this.second?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            /**
             * A public property cannot expose an anonymous type, so CREATOR's type is
             * Parcelable.Creator<InputRadioGroupLetterSpacingStyle> even though it is built from
             * an object expression.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputRadioGroupLetterSpacingStyle> {
                override fun createFromParcel(parcel: Parcel): InputRadioGroupLetterSpacingStyle {
                    // Reads first and then second, each slot guarded by its own flag.
                    return InputRadioGroupLetterSpacingStyle(
                        if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<InputRadioGroupLetterSpacingStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Two optional DPMeasurement line heights keyed first and second.
     */
    @JsonClass(generateAdapter = true)
    class InputRadioGroupLineHeightStyle(
        public val first: StyleElements.DPMeasurement?,

        public val second: StyleElements.DPMeasurement?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes first then second; both null gives 0, 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            this.first?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            this.second?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputRadioGroupLineHeightStyle> {
                override fun createFromParcel(parcel: Parcel): InputRadioGroupLineHeightStyle {
                    return InputRadioGroupLineHeightStyle(
                        if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<InputRadioGroupLineHeightStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Two optional SimpleElementColor values keyed first and second.
     */
    @JsonClass(generateAdapter = true)
    class InputRadioGroupTextColorStyle(
        public val first: StyleElements.SimpleElementColor?,

        public val second: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each present color is preceded by 1, and each absent color is replaced by a single 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            this.first?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            this.second?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputRadioGroupTextColorStyle> {
                override fun createFromParcel(parcel: Parcel): InputRadioGroupTextColorStyle {
                    return InputRadioGroupTextColorStyle(
                        if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<InputRadioGroupTextColorStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One optional SimpleElementColor under the JSON key value.
     */
    @JsonClass(generateAdapter = true)
    class InputSelectBackgroundColorStyle(
        public val value: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The let-or-elvis form writes 1 and the color, or just 0 when value is null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            this.value?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputSelectBackgroundColorStyle> {
                override fun createFromParcel(parcel: Parcel): InputSelectBackgroundColorStyle {
                    return InputSelectBackgroundColorStyle(
                        if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<InputSelectBackgroundColorStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One optional ComplexElementColor under the JSON key value.
     */
    @JsonClass(generateAdapter = true)
    class InputSelectBorderColorStyle(
        public val value: StyleElements.ComplexElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            this.value?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputSelectBorderColorStyle> {
                override fun createFromParcel(parcel: Parcel): InputSelectBorderColorStyle {
                    // Reads one flag and, if it is nonzero, rebuilds value with
                    // ComplexElementColor.CREATOR.
                    return InputSelectBorderColorStyle(
                        if (parcel.readInt() == 0) null else StyleElements.ComplexElementColor.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<InputSelectBorderColorStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One optional DPMeasurement under the JSON key value.
     */
    @JsonClass(generateAdapter = true)
    class InputSelectBorderRadiusStyle(
        public val value: StyleElements.DPMeasurement?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            this.value?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputSelectBorderRadiusStyle> {
                override fun createFromParcel(parcel: Parcel): InputSelectBorderRadiusStyle {
                    return InputSelectBorderRadiusStyle(
                        if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<InputSelectBorderRadiusStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One optional DPMeasurementSet under the JSON key value.
     */
    @JsonClass(generateAdapter = true)
    class InputSelectBorderWidthStyle(
        public val value: StyleElements.DPMeasurementSet?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Null value takes one int in the Parcel; a set value takes 1 plus the set's encoding.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            this.value?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputSelectBorderWidthStyle> {
                override fun createFromParcel(parcel: Parcel): InputSelectBorderWidthStyle {
                    return InputSelectBorderWidthStyle(
                        if (parcel.readInt() == 0) null else StyleElements.DPMeasurementSet.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<InputSelectBorderWidthStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Two optional SimpleElementColor stroke colors keyed first and second.
     */
    @JsonClass(generateAdapter = true)
    class InputSelectStrokeColorStyle(
        public val first: StyleElements.SimpleElementColor?,

        public val second: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            this.first?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            this.second?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputSelectStrokeColorStyle> {
                override fun createFromParcel(parcel: Parcel): InputSelectStrokeColorStyle {
                    // Both reads use SimpleElementColor.CREATOR, so only argument order keeps
                    // first and second apart.
                    return InputSelectStrokeColorStyle(
                        if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<InputSelectStrokeColorStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Three optional SimpleElementColor values keyed first, second and third.
     */
    @JsonClass(generateAdapter = true)
    class InputSelectTextColorStyle(
        public val first: StyleElements.SimpleElementColor?,

        public val second: StyleElements.SimpleElementColor?,

        public val third: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Three slots in order. With only third set, the stream is 0, 0, 1, and then the color.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            this.first?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            this.second?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            this.third?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputSelectTextColorStyle> {
                override fun createFromParcel(parcel: Parcel): InputSelectTextColorStyle {
                    return InputSelectTextColorStyle(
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
                }

                override fun newArray(size: Int): Array<InputSelectTextColorStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Three optional FontName values keyed first, second and third.
     */
    @JsonClass(generateAdapter = true)
    class InputSelectTextFontFamilyStyle(
        public val first: StyleElements.FontName?,

        public val second: StyleElements.FontName?,

        public val third: StyleElements.FontName?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the three fonts in field order, each one preceded by its presence flag.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            this.first?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            this.second?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            this.third?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputSelectTextFontFamilyStyle> {
                override fun createFromParcel(parcel: Parcel): InputSelectTextFontFamilyStyle {
                    return InputSelectTextFontFamilyStyle(
                        if (parcel.readInt() == 0) null else StyleElements.FontName.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else StyleElements.FontName.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else StyleElements.FontName.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<InputSelectTextFontFamilyStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Three optional DPMeasurement font sizes keyed first, second and third.
     */
    @JsonClass(generateAdapter = true)
    class InputSelectTextFontSizeStyle(
        public val first: StyleElements.DPMeasurement?,

        public val second: StyleElements.DPMeasurement?,

        public val third: StyleElements.DPMeasurement?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            this.first?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            this.second?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            this.third?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InputSelectTextFontSizeStyle> {
                override fun createFromParcel(parcel: Parcel): InputSelectTextFontSizeStyle {
                    // Three positional reads run first, second, third, matching writeToParcel.
                    return InputSelectTextFontSizeStyle(
                        if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<InputSelectTextFontSizeStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class InputSelectTextFontWeightStyle(@JvmField val first: FontWeightContainer?, @JvmField val second: FontWeightContainer?, @JvmField val third: FontWeightContainer?) : Parcelable {
        /**
         * The return type Int is inferred from the expression body.
         */
        override fun describeContents() = 0

        /**
         * Three FontWeightContainer slots in order, each written as 0 or as 1 followed by the
         * container.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (first == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                first.writeToParcel(out, flags)
            }
            if (second == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                second.writeToParcel(out, flags)
            }
            if (third == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                third.writeToParcel(out, flags)
            }
        }

        companion object {
            /**
             * CREATOR points at the named nested FontWeightStyleCreator, created once when the
             * companion initializes.
             */
            @JvmField val CREATOR: Parcelable.Creator<InputSelectTextFontWeightStyle> = FontWeightStyleCreator()
        }

        class FontWeightStyleCreator : Parcelable.Creator<InputSelectTextFontWeightStyle> {
            override fun createFromParcel(parcel: Parcel): InputSelectTextFontWeightStyle {
                // The three reads are written as run-together positional arguments and are still
                // evaluated first, second, third.
                return InputSelectTextFontWeightStyle(
                    if (parcel.readInt() == 0) null else FontWeightContainer.CREATOR.createFromParcel(
                        parcel
                    ), if (parcel.readInt() == 0) null else FontWeightContainer.CREATOR.createFromParcel(
                        parcel
                    ), if (parcel.readInt() == 0) null else FontWeightContainer.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<InputSelectTextFontWeightStyle?> = arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    class InputSelectTextLetterSpacingStyle(@JvmField val first: DPMeasurement?, @JvmField val second: DPMeasurement?, @JvmField val third: DPMeasurement?) : Parcelable {
        override fun describeContents() = 0

        /**
         * With only first set, this writes 1, first's fields, 0, 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (first == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                first.writeToParcel(out, flags)
            }
            if (second == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                second.writeToParcel(out, flags)
            }
            if (third == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                third.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<InputSelectTextLetterSpacingStyle> = LetterSpacingStyleCreator()
        }

        class LetterSpacingStyleCreator : Parcelable.Creator<InputSelectTextLetterSpacingStyle> {
            override fun createFromParcel(parcel: Parcel): InputSelectTextLetterSpacingStyle {
                return InputSelectTextLetterSpacingStyle(
                    if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ), if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ), if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<InputSelectTextLetterSpacingStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Three optional DPMeasurement line heights keyed first, second and third.
     */
    @JsonClass(generateAdapter = true)
    class InputSelectTextLineHeightStyle(@JvmField val first: DPMeasurement?, @JvmField val second: DPMeasurement?, @JvmField val third: DPMeasurement?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (first == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                first.writeToParcel(out, flags)
            }
            if (second == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                second.writeToParcel(out, flags)
            }
            if (third == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                third.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<InputSelectTextLineHeightStyle> = LineHeightStyleCreator()
        }

        class LineHeightStyleCreator : Parcelable.Creator<InputSelectTextLineHeightStyle> {
            override fun createFromParcel(parcel: Parcel): InputSelectTextLineHeightStyle {
                // Reads three flag-guarded measurements in argument order.
                return InputSelectTextLineHeightStyle(
                    if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ), if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ), if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<InputSelectTextLineHeightStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * One optional ComplexElementColor under the JSON key color.
     */
    @JsonClass(generateAdapter = true)
    class InputTextBackgroundColorStyle(@JvmField val color: ComplexElementColor?) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes 0 for a null color, or 1 followed by the color's fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (color == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                color.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<InputTextBackgroundColorStyle> = BackgroundColorStyleCreator()
        }

        class BackgroundColorStyleCreator : Parcelable.Creator<InputTextBackgroundColorStyle> {
            override fun createFromParcel(parcel: Parcel): InputTextBackgroundColorStyle {
                return InputTextBackgroundColorStyle(if (parcel.readInt() == 0) null else ComplexElementColor.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<InputTextBackgroundColorStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Border color as an optional ComplexElementColor keyed color.
     */
    @JsonClass(generateAdapter = true)
    class InputTextBorderColorStyle(@JvmField val color: ComplexElementColor?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (color == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                color.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<InputTextBorderColorStyle> = BorderColorStyleCreator()
        }

        class BorderColorStyleCreator : Parcelable.Creator<InputTextBorderColorStyle> {
            override fun createFromParcel(parcel: Parcel): InputTextBorderColorStyle {
                return InputTextBorderColorStyle(if (parcel.readInt() == 0) null else ComplexElementColor.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<InputTextBorderColorStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Border radius as one optional DPMeasurement keyed radius.
     */
    @JsonClass(generateAdapter = true)
    class InputTextBorderRadiusStyle(@JvmField val radius: DPMeasurement?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (radius == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                radius.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<InputTextBorderRadiusStyle> = BorderRadiusStyleCreator()
        }

        class BorderRadiusStyleCreator : Parcelable.Creator<InputTextBorderRadiusStyle> {
            override fun createFromParcel(parcel: Parcel): InputTextBorderRadiusStyle {
                // Reads the flag and, only if it is nonzero, the radius measurement.
                return InputTextBorderRadiusStyle(if (parcel.readInt() == 0) null else DPMeasurement.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<InputTextBorderRadiusStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Border width as an optional DPMeasurementSet keyed width.
     */
    @JsonClass(generateAdapter = true)
    class InputTextBorderWidthStyle(@JvmField val width: DPMeasurementSet?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (width == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                width.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<InputTextBorderWidthStyle> = BorderWidthStyleCreator()
        }

        class BorderWidthStyleCreator : Parcelable.Creator<InputTextBorderWidthStyle> {
            override fun createFromParcel(parcel: Parcel): InputTextBorderWidthStyle {
                return InputTextBorderWidthStyle(if (parcel.readInt() == 0) null else DPMeasurementSet.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<InputTextBorderWidthStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Stroke color as an optional ComplexElementColor keyed color.
     */
    @JsonClass(generateAdapter = true)
    class InputTextStrokeColorStyle(@JvmField val color: ComplexElementColor?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (color == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                color.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<InputTextStrokeColorStyle> = StrokeColorStyleCreator()
        }

        class StrokeColorStyleCreator : Parcelable.Creator<InputTextStrokeColorStyle> {
            override fun createFromParcel(parcel: Parcel): InputTextStrokeColorStyle {
                // Reads one flag and, only if it is nonzero, a ComplexElementColor.
                return InputTextStrokeColorStyle(if (parcel.readInt() == 0) null else ComplexElementColor.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<InputTextStrokeColorStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Two optional SimpleElementColor values keyed first and second.
     */
    @JsonClass(generateAdapter = true)
    class LocalImageFillColorStyle(@JvmField val first: SimpleElementColor?, @JvmField val second: SimpleElementColor?) : Parcelable {
        override fun describeContents() = 0

        /**
         * Both null writes 0, 0. Both set writes 1, first's fields, 1, second's fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (first == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                first.writeToParcel(out, flags)
            }
            if (second == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                second.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<LocalImageFillColorStyle> = LocalImageFillColorStyleCreator()
        }

        class LocalImageFillColorStyleCreator : Parcelable.Creator<LocalImageFillColorStyle> {
            override fun createFromParcel(parcel: Parcel): LocalImageFillColorStyle {
                return LocalImageFillColorStyle(
                    if (parcel.readInt() == 0) null else SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    ), if (parcel.readInt() == 0) null else SimpleElementColor.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<LocalImageFillColorStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Typed as Measurement rather than DPMeasurement, so the creator is Measurement.CREATOR.
     * LocalImageWidthStyle and the RemoteImage height and width holders use the same type.
     */
    @JsonClass(generateAdapter = true)
    class LocalImageHeightStyle(@JvmField val height: Measurement?) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes 0 for a null height, otherwise 1 followed by the Measurement's fields.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (height == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                height.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<LocalImageHeightStyle> = LocalImageHeightStyleCreator()
        }

        class LocalImageHeightStyleCreator : Parcelable.Creator<LocalImageHeightStyle> {
            override fun createFromParcel(parcel: Parcel): LocalImageHeightStyle {
                return LocalImageHeightStyle(if (parcel.readInt() == 0) null else Measurement.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<LocalImageHeightStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Optional Position under the JSON key justify.
     */
    @JsonClass(generateAdapter = true)
    class LocalImageJustifyStyle(@JvmField val justify: Position?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (justify == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                justify.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<LocalImageJustifyStyle> = LocalImageJustifyStyleCreator()
        }

        class LocalImageJustifyStyleCreator : Parcelable.Creator<LocalImageJustifyStyle> {
            override fun createFromParcel(parcel: Parcel): LocalImageJustifyStyle {
                return LocalImageJustifyStyle(if (parcel.readInt() == 0) null else Position.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<LocalImageJustifyStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * Optional DPMeasurementSet under the JSON key margin.
     */
    @JsonClass(generateAdapter = true)
    class LocalImageMarginStyle(@JvmField val margin: DPMeasurementSet?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (margin == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                margin.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<LocalImageMarginStyle> = LocalImageMarginStyleCreator()
        }

        class LocalImageMarginStyleCreator : Parcelable.Creator<LocalImageMarginStyle> {
            override fun createFromParcel(parcel: Parcel): LocalImageMarginStyle {
                // Reads the flag and, only if it is nonzero, the margin set.
                return LocalImageMarginStyle(
                    if (parcel.readInt() == 0) null else DPMeasurementSet.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<LocalImageMarginStyle?> = arrayOfNulls(size)
        }
    }

    /**
     * The property is named fontWeight, so the JSON key is fontWeight, while most other TextBased
     * holders use base.
     */
    @JsonClass(generateAdapter = true)
    class TextBasedFontWeightStyle(val fontWeight: StyleElements.FontWeightContainer?) : StyleElements.Element() {
        /**
         * Passes the container to writeOptional; CREATOR reads it back with
         * FontWeightContainer.CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(fontWeight, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { TextBasedFontWeightStyle(it.readOptional(StyleElements.FontWeightContainer.CREATOR)) }
        }
    }

    /**
     * Optional Position under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class TextBasedJustifyStyle(val base: StyleElements.Position?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { TextBasedJustifyStyle(it.readOptional(StyleElements.Position.CREATOR)) }
        }
    }

    /**
     * Optional DPMeasurement letter spacing under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class TextBasedLetterSpacingStyle(val base: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { TextBasedLetterSpacingStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Optional DPMeasurement line height under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class TextBasedLineHeightStyle(val base: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { TextBasedLineHeightStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Optional DPMeasurementSet margin under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class TextBasedMarginStyle(val base: StyleElements.DPMeasurementSet?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { TextBasedMarginStyle(it.readOptional(StyleElements.DPMeasurementSet.CREATOR)) }
        }
    }

    /**
     * Optional SimpleElementColor text color under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class TextBasedTextColorStyle(val base: StyleElements.SimpleElementColor?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { TextBasedTextColorStyle(it.readOptional(StyleElements.SimpleElementColor.CREATOR)) }
        }
    }

    /**
     * Background color as a ComplexElementColor under the JSON key base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedBackgroundColorStyle(val base: StyleElements.ComplexElementColor?) : StyleElements.Element() {
        /**
         * Uses a block body instead of an expression body, but makes the same single writeOptional
         * call.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedBackgroundColorStyle(it.readOptional(StyleElements.ComplexElementColor.CREATOR)) }
        }
    }

    /**
     * Border color as a ComplexElementColor keyed base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedBorderColorStyle(val base: StyleElements.ComplexElementColor?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedBorderColorStyle(it.readOptional(StyleElements.ComplexElementColor.CREATOR)) }
        }
    }

    /**
     * Border radius as one DPMeasurement keyed base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedBorderRadiusStyle(val base: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedBorderRadiusStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Border width as a DPMeasurementSet keyed base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedBorderWidthStyle(val base: StyleElements.DPMeasurementSet?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedBorderWidthStyle(it.readOptional(StyleElements.DPMeasurementSet.CREATOR)) }
        }
    }

    /**
     * Font size as one DPMeasurement keyed base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedFontSizeStyle(val base: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedFontSizeStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Font weight as a FontWeightContainer keyed base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedFontWeightStyle(val base: StyleElements.FontWeightContainer?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedFontWeightStyle(it.readOptional(StyleElements.FontWeightContainer.CREATOR)) }
        }
    }

    /**
     * Height as one DPMeasurement keyed base, whereas image heights in this file use Measurement.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedHeightStyle(val base: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedHeightStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Optional Position keyed base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedJustifyStyle(val base: StyleElements.Position?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedJustifyStyle(it.readOptional(StyleElements.Position.CREATOR)) }
        }
    }

    /**
     * Letter spacing as one DPMeasurement keyed base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedLetterSpacingStyle(val base: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedLetterSpacingStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Line height as one DPMeasurement keyed base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedLineHeightStyle(val base: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedLineHeightStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Margin as a DPMeasurementSet keyed base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedMarginStyle(val base: StyleElements.DPMeasurementSet?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedMarginStyle(it.readOptional(StyleElements.DPMeasurementSet.CREATOR)) }
        }
    }

    /**
     * Padding as a DPMeasurementSet keyed base.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedPaddingStyle(val base: StyleElements.DPMeasurementSet?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedPaddingStyle(it.readOptional(StyleElements.DPMeasurementSet.CREATOR)) }
        }
    }

    /**
     * Text color as a ComplexElementColor keyed base, while TextBasedTextColorStyle uses
     * SimpleElementColor.
     */
    @JsonClass(generateAdapter = true)
    class ButtonBasedTextColorStyle(val base: StyleElements.ComplexElementColor?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedTextColorStyle(it.readOptional(StyleElements.ComplexElementColor.CREATOR)) }
        }
    }

    /**
     * Optional Measurement under the JSON key height.
     */
    @JsonClass(generateAdapter = true)
    class RemoteImageHeightStyle(val height: StyleElements.Measurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(height, flags)
        }

        companion object {
            /**
             * readOptional gets Measurement.CREATOR, matching the type passed to writeOptional.
             */
            @JvmField
            val CREATOR = parcelCreator { RemoteImageHeightStyle(it.readOptional(StyleElements.Measurement.CREATOR)) }
        }
    }

    /**
     * Optional DPMeasurementSet under the JSON key margin.
     */
    @JsonClass(generateAdapter = true)
    class RemoteImageMarginStyle(val margin: StyleElements.DPMeasurementSet?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(margin, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { RemoteImageMarginStyle(it.readOptional(StyleElements.DPMeasurementSet.CREATOR)) }
        }
    }

    /**
     * Optional Measurement under the JSON key width.
     */
    @JsonClass(generateAdapter = true)
    class RemoteImageWidthStyle(val width: StyleElements.Measurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(width, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { RemoteImageWidthStyle(it.readOptional(StyleElements.Measurement.CREATOR)) }
        }
    }

    /**
     * Spacer height as one DPMeasurement keyed height.
     */
    @JsonClass(generateAdapter = true)
    class SpacerHeightStyle(val height: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(height, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { SpacerHeightStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Spacer width as one DPMeasurement keyed width.
     */
    @JsonClass(generateAdapter = true)
    class SpacerWidthStyle(val width: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(width, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { SpacerWidthStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Optional FontName under the JSON key fontFamily.
     */
    @JsonClass(generateAdapter = true)
    class TextBasedFontFamilyStyle(val fontFamily: StyleElements.FontName?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(fontFamily, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { TextBasedFontFamilyStyle(it.readOptional(StyleElements.FontName.CREATOR)) }
        }
    }

    /**
     * Optional DPMeasurement under the JSON key fontSize.
     */
    @JsonClass(generateAdapter = true)
    class TextBasedFontSizeStyle(val fontSize: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(fontSize, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { TextBasedFontSizeStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Optional SimpleElementColor keyed color. Unlike most LocalImage holders, it uses the Element
     * helpers rather than a hand-written flag.
     */
    @JsonClass(generateAdapter = true)
    class LocalImageStrokeColorStyle(val color: StyleElements.SimpleElementColor?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(color, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { LocalImageStrokeColorStyle(it.readOptional(StyleElements.SimpleElementColor.CREATOR)) }
        }
    }

    /**
     * Optional Measurement under the JSON key width.
     */
    @JsonClass(generateAdapter = true)
    class LocalImageWidthStyle(val width: StyleElements.Measurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(width, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { LocalImageWidthStyle(it.readOptional(StyleElements.Measurement.CREATOR)) }
        }
    }

    /**
     * Optional SimpleElementColor under the JSON key fillColor.
     */
    @JsonClass(generateAdapter = true)
    class QRCodeFillColorStyle(val fillColor: StyleElements.SimpleElementColor?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(fillColor, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { QRCodeFillColorStyle(it.readOptional(StyleElements.SimpleElementColor.CREATOR)) }
        }
    }

    /**
     * Optional Position under the JSON key justify.
     */
    @JsonClass(generateAdapter = true)
    class QRCodeJustifyStyle(val justify: StyleElements.Position?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(justify, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { QRCodeJustifyStyle(it.readOptional(StyleElements.Position.CREATOR)) }
        }
    }

    /**
     * Optional DPMeasurementSet under the JSON key margin.
     */
    @JsonClass(generateAdapter = true)
    class QRCodeMarginStyle(val margin: StyleElements.DPMeasurementSet?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(margin, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { QRCodeMarginStyle(it.readOptional(StyleElements.DPMeasurementSet.CREATOR)) }
        }
    }

    /**
     * Optional SimpleElementColor under the JSON key strokeColor.
     */
    @JsonClass(generateAdapter = true)
    class QRCodeStrokeColorStyle(val strokeColor: StyleElements.SimpleElementColor?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(strokeColor, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { QRCodeStrokeColorStyle(it.readOptional(StyleElements.SimpleElementColor.CREATOR)) }
        }
    }

    /**
     * Wraps one optional FontName as base. Like the other Element subclasses, it leaves the parcel
     * format to writeOptional and readOptional.
     */
    class ButtonBasedFontFamilyStyle(val base: StyleElements.FontName?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            // CREATOR pairs readOptional with FontName.CREATOR, the type that writeOptional
            // received.
            @JvmField
            val CREATOR = parcelCreator { ButtonBasedFontFamilyStyle(it.readOptional(StyleElements.FontName.CREATOR)) }
        }
    }
}
