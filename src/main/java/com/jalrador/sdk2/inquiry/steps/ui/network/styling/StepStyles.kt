/*
 * Defines the style models that Moshi-generated adapters build from step-styling JSON, and gives
 * each one a way to be written to and rebuilt from an Android Parcel. Small wrapper classes nest
 * inside one another to mirror the JSON objects. The four top-level step styles expose resolver
 * functions or properties that walk those nullable chains down to a single color Int, size, text
 * style, button style or background Drawable. Most writeToParcel methods write each nullable field
 * as an Int presence flag (0 or 1), followed by that field's own nested data only when the flag is
 * 1; the Element-based classes do the same per-field step through writeOptional and readOptional.
 * Every CREATOR has to read the fields back in exactly the order they were written, and that
 * shared order is the one invariant all the classes depend on. All properties are val, so nothing
 * is shared or changed after construction, and only UiStepStyle uses the Parcelize plugin instead
 * of parceling code written by hand.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurement
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurementSet
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import images.Images
import kotlinx.parcelize.Parcelize
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColorValue
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.ComplexElementColor
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPSize
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.Measurement
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPSizeSet
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.PositionType
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.Position
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.FontName
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.FontWeight
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.FontWeightContainer
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.Axis
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.AxisContainer
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.ChildSizes

// Writes a presence flag (0 or 1), followed by the value itself when it is present.
private fun Parcelable?.writeOptionalToParcel(out: Parcel, flags: Int) {
    // The receiver is the nullable value itself, so a call site can pass a field straight in
    // without its own null check. A null writes only the 0 flag and nothing else, so the next
    // field's data follows directly after that single Int.
    if (this == null) {
        out.writeInt(0)
    } else {
        out.writeInt(1)
        // The caller's flags are passed on unchanged, and the nested value's data follows its flag
        // inline. Whatever reads this slot back must therefore run that type's CREATOR immediately
        // after it reads a 1.
        writeToParcel(out, flags)
    }
}

/**
 * StepStyles holds no state or members of its own and only groups the classes below. They are
 * nested, not inner, so each one is built without any StepStyles instance, for example
 * StepStyles.StepPaddingStyle(null).
 */
class StepStyles {
    @JsonClass(generateAdapter = true)
    class DocumentStepFillColor(
        val primaryFillColor: SimpleElementColor?,
        val secondaryFillColor: SimpleElementColor?,
        val tertiaryFillColor: SimpleElementColor?,
        val quaternaryFillColor: SimpleElementColor?,
        val quinaryFillColor: SimpleElementColor?,
    ) : Parcelable {
        /**
         * Returning 0 declares that the flattened data holds no file descriptors. The same applies
         * to the identical describeContents overrides in the classes below.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This order is the wire format: createFromParcel reads the five slots from primary to
            // quinary, so adding, removing or moving a field here must be matched there. For
            // example, with primary null and secondary set, the parcel holds 0, then 1 plus the
            // secondary color's data, then the remaining three slots.
            primaryFillColor.writeOptionalToParcel(out, flags)
            secondaryFillColor.writeOptionalToParcel(out, flags)
            tertiaryFillColor.writeOptionalToParcel(out, flags)
            quaternaryFillColor.writeOptionalToParcel(out, flags)
            quinaryFillColor.writeOptionalToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DocumentStepFillColor> {
                // Kotlin evaluates constructor arguments left to right, so the five readOptional
                // calls consume the slots in exactly the order writeToParcel wrote them. Each call
                // has to match the flag-then-value layout that writeOptionalToParcel produces.
                override fun createFromParcel(parcel: Parcel) = DocumentStepFillColor(
                    parcel.readOptional(SimpleElementColor.CREATOR),
                    parcel.readOptional(SimpleElementColor.CREATOR),
                    parcel.readOptional(SimpleElementColor.CREATOR),
                    parcel.readOptional(SimpleElementColor.CREATOR),
                    parcel.readOptional(SimpleElementColor.CREATOR),
                )
                // Used when a Parcel rebuilds an array of this type. It returns size null slots,
                // which the caller then fills.
                override fun newArray(size: Int) = arrayOfNulls<DocumentStepFillColor>(size)
            }
        }
    }

    /**
     * Holds one optional border color. In a parcel it is a single flag, plus the color's own data
     * only when the flag is 1, so a null color takes one Int.
     */
    @JsonClass(generateAdapter = true)
    class DocumentStepBorderColor(
        val borderColor: SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Nothing else is written, so the matching reader consumes exactly one slot. A field
            // added to this class needs both a write here and a read in createFromParcel.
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

    /**
     * Holds one optional width set, parceled as a single flag-and-value slot and read back through
     * DPMeasurementSet.CREATOR.
     */
    @JsonClass(generateAdapter = true)
    class DocumentStepBorderWidth(
        val width: DPMeasurementSet?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null width writes only the 0 flag, so the reader must not call
            // DPMeasurementSet.CREATOR for it.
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

    /**
     * Holds a horizontal and a vertical radius as two slots, in that order.
     * DocumentStepStyle.resolveBorderRadius reads only horizontalRadius.base, so a style that sets
     * only verticalRadius resolves to null.
     */
    @JsonClass(generateAdapter = true)
    class DocumentStepBorderRadius(
        val horizontalRadius: DPMeasurement?,
        val verticalRadius: DPMeasurement?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Horizontal is written before vertical, and the creator reads in the same order, so
            // swapping these two lines without swapping the reads would exchange the two radii
            // after a round trip.
            horizontalRadius.writeOptionalToParcel(out, flags)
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

    /**
     * Holds three optional stroke colors in primary, secondary, tertiary order.
     * DocumentStepStyle.resolveStrokeColor reads only primaryStrokeColor.
     */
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

    /**
     * Outer level of a two-level wrapper around a LocalImageComponentStyle that mirrors the JSON
     * nesting. Each level writes its own flag, so a fully present value is parceled as flag 1,
     * flag 1, then the image style's data.
     */
    @JsonClass(generateAdapter = true)
    class DocumentStepImageLocalStyle(
        val container: DocumentStepImageLocalStyleContainer?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null container writes only 0 here, and the inner container's own flag is then
            // neither written nor read.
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

    /**
     * Inner level of the image wrapper. After a 1 flag, base is read back through
     * LocalImageComponentStyle.CREATOR.
     */
    @JsonClass(generateAdapter = true)
    class DocumentStepImageLocalStyleContainer(
        val base: LocalImageComponentStyle?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            base.writeOptionalToParcel(out, flags)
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

    /**
     * Holds five optional stroke colors. The parceling below writes out the same flag-then-value
     * pattern as writeOptionalToParcel instead of calling it, so the layout is the same: five
     * slots from first to fifth.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepStrokeColor(
        val firstColor: StyleElements.SimpleElementColor?,
        val secondColor: StyleElements.SimpleElementColor?,
        val thirdColor: StyleElements.SimpleElementColor?,
        val fourthColor: StyleElements.SimpleElementColor?,
        val fifthColor: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each if/else writes 0 for a null color, or 1 followed by the color. The branches run
            // in field order, and createFromParcel must follow that order.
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
             * Each argument reads a flag and, when it is nonzero, one color. With flags 1, 0, 0,
             * 0, 1 the result has firstColor and fifthColor set and the other three null. Any
             * nonzero flag counts as present, not only 1.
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
             * Called only when an array of this type is rebuilt, and returns size nulls.
             */
            override fun newArray(size: Int) = arrayOfNulls<GovernmentIdStepStrokeColor>(size)
        }
    }

    /**
     * Holds three optional width sets, parceled as three slots from first to third.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepBorderWidth(
        val firstWidth: StyleElements.DPMeasurementSet?,
        val secondWidth: StyleElements.DPMeasurementSet?,
        val thirdWidth: StyleElements.DPMeasurementSet?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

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
                // Kotlin evaluates named arguments in the order they appear at the call, not in
                // parameter order. These three must therefore stay written first, second, third to
                // match writeToParcel, even though reordering them would still compile.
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

    /**
     * Holds one optional row height as a single flag-and-value slot, read back with
     * DPMeasurement.CREATOR.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepRowHeight(
        val height: StyleElements.DPMeasurement?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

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
                return GovernmentIdStepRowHeight(
                    if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<GovernmentIdStepRowHeight>(size)
        }
    }

    /**
     * Holds two optional submit-button containers, parceled first, then second.
     * GovernmentIdStepStyle.resolvePrimaryButtonStyle takes its button style from firstContainer.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepPrimaryButtonComponentStyle(
        val firstContainer: StepSubmitButtonComponentStyleContainer?,
        val secondContainer: StepSubmitButtonComponentStyleContainer?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Both containers go through StepSubmitButtonComponentStyleContainer's own writeToParcel
         * with the same flags, so after its 1 flag each slot holds that container's full nested
         * layout.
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

    /**
     * Holds two optional cancel-button containers with the same two-slot layout as the primary
     * variant. GovernmentIdStepStyle.resolveCancelButtonStyle reads firstContainer.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepSecondaryButtonComponentStyle(
        val firstContainer: StepCancelButtonComponentStyleContainer?,
        val secondContainer: StepCancelButtonComponentStyleContainer?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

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

    /**
     * Holds three optional fill colors, from first to third. GovernmentIdStepStyle resolves a fill
     * from firstColor and another from thirdColor, through separate functions.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepFillColor(
        val firstColor: StyleElements.SimpleElementColor?,
        val secondColor: StyleElements.SimpleElementColor?,
        val thirdColor: StyleElements.SimpleElementColor?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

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

    @JsonClass(generateAdapter = true)
    class DocumentStepStyle(
      @Json(name = "textColor")
      val headerButtonColor: AttributeStyles.HeaderButtonColorStyle?,
      val backgroundColor: StepBackgroundColorStyle?,
      val backgroundImage: StepBackgroundImageStyle?,
      val titleStyle: DocumentStepTitleComponentStyle?,
      val textStyle: DocumentStepTextBasedComponentStyle?,
      val disclaimerStyle: StepTextBasedComponentStyle?,
      val buttonPrimaryStyle: StepPrimaryButtonComponentStyle?,
      val buttonSecondaryStyle: StepSecondaryButtonComponentStyle?,
      val strokeColor: DocumentStepStrokeColor?,
      val fillColor: DocumentStepFillColor?,
      val borderColor: DocumentStepBorderColor?,
      val borderRadius: DocumentStepBorderRadius?,
      val borderWidth: DocumentStepBorderWidth?,
      val imageLocalStyle: DocumentStepImageLocalStyle?,
      val padding: StepPaddingStyle?
    ) : Parcelable {

      /**
       * Walks three nullable links. The first null among buttonPrimaryStyle, submitButton and
       * submitButtonStyle ends the chain, so a section missing at any depth yields null rather
       * than an exception.
       */
      fun resolveButtonSubmitStyle(): ButtonSubmitComponentStyle? {
        return buttonPrimaryStyle?.submitButton?.submitButtonStyle
      }
      /**
       * Does the same walk for the cancel button, through buttonSecondaryStyle and cancelButton.
       */
      fun resolveButtonCancelStyle(): ButtonCancelComponentStyle? {
        return buttonSecondaryStyle?.cancelButton?.cancelButtonStyle
      }
      /**
       * Goes from padding to its container and then to paddingSizes. The two properties named
       * padding are different levels: the first is a StepPaddingStyle and the second a
       * StepPaddingStyleContainer.
       */
      fun resolvePadding(): StyleElements.DPSizeSet? {
        return padding?.padding?.paddingSizes
      }
      // The image name may be null; the lookup is still performed with it.
      fun resolveBackgroundDrawable(context: Context): Drawable? = Images.getDrawable(
          context,
          backgroundImage?.backgroundImage?.imageNameContainer?.localName
      )

      /**
       * Reads only simpleColor. StepBackgroundColorStyle also carries complexColor, but a
       * background that sets only complexColor resolves to null here.
       */
      fun resolveBackgroundColor(): Int? {
        return backgroundColor?.simpleColor?.base?.value
      }
      /**
       * Takes the base value of the primary fill color. With primaryFillColor null it returns
       * null, even when secondaryFillColor is set.
       */
      fun resolveFillColor(): Int? {
        return fillColor?.primaryFillColor?.base?.value
      }
      /**
       * Takes the primary stroke color's base value by the same rule. A style that sets only the
       * secondary or tertiary stroke color resolves to null.
       */
      fun resolveStrokeColor(): Int? {
        return strokeColor?.primaryStrokeColor?.base?.value
      }
      /**
       * Title text and subtitle both come from titleStyle, a DocumentStepTitleComponentStyle,
       * through its textStyle and subtitleStyle containers. titleStyle.textStyle is a different
       * object from this class's own textStyle property.
       */
      fun resolveTitleTextStyle(): TextBasedComponentStyle? {
        return titleStyle?.textStyle?.style
      }
      fun resolveSubtitleStyle(): TextBasedComponentStyle? {
        return titleStyle?.subtitleStyle?.style
      }
      /**
       * Header and body come from the separate textStyle section, a
       * DocumentStepTextBasedComponentStyle. Each is unwrapped through a
       * StepTextBasedComponentStyleContainer to its style.
       */
      fun resolveHeaderStyle(): TextBasedComponentStyle? {
        return textStyle?.headerStyle?.style
      }
      fun resolveBodyStyle(): TextBasedComponentStyle? {
        return textStyle?.bodyStyle?.style
      }
      /**
       * Returns the base size of horizontalRadius only, as DocumentStepBorderRadius describes.
       */
      fun resolveBorderRadius(): StyleElements.DPSize? {
        return borderRadius?.horizontalRadius?.base
      }
      override fun describeContents() = 0

      // Each nullable field is preceded by a presence flag (0 = null, 1 = present).
      override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fifteen slots follow in constructor order. The reader in CREATOR must request them in
        // the same sequence, each through the matching type's CREATOR.
        if (headerButtonColor == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          headerButtonColor.writeToParcel(dest, flags)
        }
        if (backgroundColor == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          backgroundColor.writeToParcel(dest, flags)
        }
        if (backgroundImage == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          backgroundImage.writeToParcel(dest, flags)
        }
        if (titleStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          titleStyle.writeToParcel(dest, flags)
        }
        if (textStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          textStyle.writeToParcel(dest, flags)
        }
        if (disclaimerStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          disclaimerStyle.writeToParcel(dest, flags)
        }
        if (buttonPrimaryStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          buttonPrimaryStyle.writeToParcel(dest, flags)
        }
        if (buttonSecondaryStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          buttonSecondaryStyle.writeToParcel(dest, flags)
        }
        if (strokeColor == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          strokeColor.writeToParcel(dest, flags)
        }
        if (fillColor == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          fillColor.writeToParcel(dest, flags)
        }
        if (borderColor == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          borderColor.writeToParcel(dest, flags)
        }
        if (borderRadius == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          borderRadius.writeToParcel(dest, flags)
        }
        if (borderWidth == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          borderWidth.writeToParcel(dest, flags)
        }
        if (imageLocalStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          imageLocalStyle.writeToParcel(dest, flags)
        }
        if (padding == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          padding.writeToParcel(dest, flags)
        }
      }

      companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentStepStyle> = object : Parcelable.Creator<DocumentStepStyle> {
          // Fifteen positional arguments are read left to right to match writeToParcel. A slip
          // such as swapping the stroke and fill readers would make DocumentStepFillColor.CREATOR
          // consume five slots where three stroke slots were written, which moves every later
          // field onto the wrong data.
          override fun createFromParcel(parcel: Parcel) = DocumentStepStyle(
              if (parcel.readInt() == 0) null else AttributeStyles.HeaderButtonColorStyle.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else StepBackgroundColorStyle.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else StepBackgroundImageStyle.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else DocumentStepTitleComponentStyle.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else DocumentStepTextBasedComponentStyle.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else StepTextBasedComponentStyle.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else StepPrimaryButtonComponentStyle.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else StepSecondaryButtonComponentStyle.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else DocumentStepStrokeColor.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else DocumentStepFillColor.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else DocumentStepBorderColor.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else DocumentStepBorderRadius.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else DocumentStepBorderWidth.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else DocumentStepImageLocalStyle.CREATOR.createFromParcel(
                  parcel
              ),
              if (parcel.readInt() == 0) null else StepPaddingStyle.CREATOR.createFromParcel(
                  parcel
              )
          )

          // The element type is written as nullable explicitly; arrayOfNulls would infer the same
          // Array<DocumentStepStyle?>.
          override fun newArray(size: Int) = arrayOfNulls<DocumentStepStyle?>(size)
        }
      }
    }

    /**
     * Holds header, body and footer text containers, parceled as three slots in that order.
     * DocumentStepStyle resolves header and body from this section.
     */
    @JsonClass(generateAdapter = true)
    class DocumentStepTextBasedComponentStyle(
      val headerStyle: StepTextBasedComponentStyleContainer?,
      val bodyStyle: StepTextBasedComponentStyleContainer?,
      val footerStyle: StepTextBasedComponentStyleContainer?
    ) : Parcelable {
      override fun describeContents() = 0

      /**
       * Each flag decides whether StepTextBasedComponentStyleContainer.CREATOR runs for that slot
       * on the way back, so the three reads in CREATOR line up one to one with these writes.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        if (headerStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          headerStyle.writeToParcel(dest, flags)
        }
        if (bodyStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          bodyStyle.writeToParcel(dest, flags)
        }
        if (footerStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          footerStyle.writeToParcel(dest, flags)
        }
      }

      companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentStepTextBasedComponentStyle> = object : Parcelable.Creator<DocumentStepTextBasedComponentStyle> {
          override fun createFromParcel(parcel: Parcel) = DocumentStepTextBasedComponentStyle(
              if (parcel.readInt() == 0) null else StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel)
          )

          override fun newArray(size: Int) = arrayOfNulls<DocumentStepTextBasedComponentStyle?>(size)
        }
      }
    }

    /**
     * Holds title and subtitle containers as two slots. Its textStyle field is the title's
     * container, which DocumentStepStyle.resolveTitleTextStyle reads.
     */
    @JsonClass(generateAdapter = true)
    class DocumentStepTitleComponentStyle(
      val textStyle: StepTextBasedComponentStyleContainer?,
      val subtitleStyle: StepTextBasedComponentStyleContainer?
    ) : Parcelable {
      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        if (textStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          textStyle.writeToParcel(dest, flags)
        }
        if (subtitleStyle == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          subtitleStyle.writeToParcel(dest, flags)
        }
      }

      companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentStepTitleComponentStyle> = object : Parcelable.Creator<DocumentStepTitleComponentStyle> {
          override fun createFromParcel(parcel: Parcel) = DocumentStepTitleComponentStyle(
              if (parcel.readInt() == 0) null else StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else StepTextBasedComponentStyleContainer.CREATOR.createFromParcel(parcel)
          )

          override fun newArray(size: Int) = arrayOfNulls<DocumentStepTitleComponentStyle?>(size)
        }
      }
    }

    /**
     * Holds four optional border colors, written and read in border, active, error, disabled
     * order.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepBorderColor(
      val borderColor: StyleElements.SimpleElementColor?,
      val activeColor: StyleElements.SimpleElementColor?,
      val errorColor: StyleElements.SimpleElementColor?,
      val disabledColor: StyleElements.SimpleElementColor?
    ) : Parcelable {
      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        if (borderColor == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          borderColor.writeToParcel(dest, flags)
        }
        if (activeColor == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          activeColor.writeToParcel(dest, flags)
        }
        if (errorColor == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          errorColor.writeToParcel(dest, flags)
        }
        if (disabledColor == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          disabledColor.writeToParcel(dest, flags)
        }
      }

      companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<GovernmentIdStepBorderColor> = object : Parcelable.Creator<GovernmentIdStepBorderColor> {
          // The four reads run in the same border, active, error, disabled order as the writes. A
          // nonzero flag is taken as present.
          override fun createFromParcel(parcel: Parcel) = GovernmentIdStepBorderColor(
              if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else StyleElements.SimpleElementColor.CREATOR.createFromParcel(parcel)
          )

          override fun newArray(size: Int) = arrayOfNulls<GovernmentIdStepBorderColor?>(size)
        }
      }
    }

    /**
     * Holds three optional radii in top, middle, bottom order.
     * GovernmentIdStepStyle.resolveBorderRadius takes topRadius.base.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepBorderRadius(
      val topRadius: StyleElements.DPMeasurement?,
      val middleRadius: StyleElements.DPMeasurement?,
      val bottomRadius: StyleElements.DPMeasurement?
    ) : Parcelable {
      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        if (topRadius == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          topRadius.writeToParcel(dest, flags)
        }
        if (middleRadius == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          middleRadius.writeToParcel(dest, flags)
        }
        if (bottomRadius == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          bottomRadius.writeToParcel(dest, flags)
        }
      }

      companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<GovernmentIdStepBorderRadius> = object : Parcelable.Creator<GovernmentIdStepBorderRadius> {
          override fun createFromParcel(parcel: Parcel) = GovernmentIdStepBorderRadius(
              if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else StyleElements.DPMeasurement.CREATOR.createFromParcel(parcel)
          )

          override fun newArray(size: Int) = arrayOfNulls<GovernmentIdStepBorderRadius?>(size)
        }
      }
    }

    /**
     * Top-level style for the government ID step, with fifteen optional sections including a row
     * height. The set and order differ from DocumentStepStyle: disclaimerStyle comes after the two
     * button sections, and height sits between it and strokeColor. The two parcel layouts are
     * therefore not interchangeable, although the textColor JSON mapping is the same.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepStyle(
        @Json(name = "textColor") val headerButtonColor: AttributeStyles.HeaderButtonColorStyle?,
        val backgroundColor: StepStyles.StepBackgroundColorStyle?,
        val backgroundImage: StepStyles.StepBackgroundImageStyle?,

        val titleStyle: GovernmentIdStepTitleComponentStyle?,
        val textStyle: GovernmentIdStepTextBasedComponentStyle?,
        val buttonPrimaryStyle: StepStyles.GovernmentIdStepPrimaryButtonComponentStyle?,
        val buttonSecondaryStyle: StepStyles.GovernmentIdStepSecondaryButtonComponentStyle?,
        val disclaimerStyle: StepStyles.StepTextBasedComponentStyle?,
        val height: StepStyles.GovernmentIdStepRowHeight?,
        val strokeColor: StepStyles.GovernmentIdStepStrokeColor?,
        val fillColor: StepStyles.GovernmentIdStepFillColor?,
        val borderColor: StepStyles.GovernmentIdStepBorderColor?,
        val borderRadius: StepStyles.GovernmentIdStepBorderRadius?,
        val borderWidth: StepStyles.GovernmentIdStepBorderWidth?,
        val padding: StepStyles.StepPaddingStyle?,
    ) : Parcelable {
        /**
         * The JSON key textColor fills headerButtonColor, and this resolver follows its
         * buttonColor member down to the base value.
         */
        fun resolveButtonColor(): Int? =
            headerButtonColor?.buttonColor?.base?.value

        /**
         * Like the other step styles, this reads only the simpleColor form of the background.
         */
        fun resolveBackgroundColor(): Int? =
            backgroundColor?.simpleColor?.base?.value

        /**
         * Uses the same image-name chain as the other step styles. The name goes to
         * Images.getDrawable even when a link is null, and in that case the call receives null.
         */
        fun resolveBackgroundDrawable(context: Context): Drawable? =
            Images.getDrawable(context, backgroundImage?.backgroundImage?.imageNameContainer?.localName)

        /**
         * Takes firstContainer only, so a style that fills only secondContainer resolves to null.
         */
        fun resolvePrimaryButtonStyle(): ButtonSubmitComponentStyle? =
            buttonPrimaryStyle?.firstContainer?.submitButtonStyle

        /**
         * Takes the cancel button from the secondary section's firstContainer in the same way.
         */
        fun resolveCancelButtonStyle(): ButtonCancelComponentStyle? =
            buttonSecondaryStyle?.firstContainer?.cancelButtonStyle

        /**
         * The title comes from GovernmentIdStepTitleComponentStyle's primaryStyle, and the next
         * function takes its secondaryStyle.
         */
        fun resolveTitleStyle(): TextBasedComponentStyle? =
            titleStyle?.primaryStyle?.style

        fun resolveSecondaryTitleStyle(): TextBasedComponentStyle? =
            titleStyle?.secondaryStyle?.style

        /**
         * Exposes the first and the fourth of the four text containers. Each unwraps a
         * StepTextBasedComponentStyleContainer to its style.
         */
        fun resolveFirstTextStyle(): TextBasedComponentStyle? =
            textStyle?.firstStyle?.style

        fun resolveFourthTextStyle(): TextBasedComponentStyle? =
            textStyle?.fourthStyle?.style

        /**
         * Reads firstColor. resolveFourthStrokeColor below reads fourthColor from the same
         * section.
         */
        fun resolveStrokeColor(): Int? =
            strokeColor?.firstColor?.base?.value

        /**
         * Takes firstColor of the fill section; resolveThirdFillColor takes thirdColor.
         */
        fun resolveFirstFillColor(): Int? =
            fillColor?.firstColor?.base?.value

        fun resolveThirdFillColor(): Int? = fillColor?.thirdColor?.base?.value
        fun resolveFourthStrokeColor(): Int? = strokeColor?.fourthColor?.base?.value

        /**
         * Takes the base size of topRadius; the middle and bottom radii are not reached by this
         * function.
         */
        fun resolveBorderRadius(): StyleElements.DPSize? =
            borderRadius?.topRadius?.base

        /**
         * Uses the same two-level padding chain as the other step styles.
         */
        fun resolvePadding(): StyleElements.DPSizeSet? =
            padding?.padding?.paddingSizes

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes fifteen slots in constructor order. CREATOR below names its arguments in the same
         * sequence, so both must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (headerButtonColor == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                headerButtonColor.writeToParcel(parcel, flags)
            }
            if (backgroundColor == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                backgroundColor.writeToParcel(parcel, flags)
            }
            if (backgroundImage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                backgroundImage.writeToParcel(parcel, flags)
            }
            if (titleStyle == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                titleStyle.writeToParcel(parcel, flags)
            }
            if (textStyle == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                textStyle.writeToParcel(parcel, flags)
            }
            if (buttonPrimaryStyle == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                buttonPrimaryStyle.writeToParcel(parcel, flags)
            }
            if (buttonSecondaryStyle == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                buttonSecondaryStyle.writeToParcel(parcel, flags)
            }
            if (disclaimerStyle == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                disclaimerStyle.writeToParcel(parcel, flags)
            }
            if (height == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                height.writeToParcel(parcel, flags)
            }
            if (strokeColor == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                strokeColor.writeToParcel(parcel, flags)
            }
            if (fillColor == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fillColor.writeToParcel(parcel, flags)
            }
            if (borderColor == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                borderColor.writeToParcel(parcel, flags)
            }
            if (borderRadius == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                borderRadius.writeToParcel(parcel, flags)
            }
            if (borderWidth == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                borderWidth.writeToParcel(parcel, flags)
            }
            if (padding == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                padding.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<GovernmentIdStepStyle> {
            override fun createFromParcel(parcel: Parcel): GovernmentIdStepStyle {
                // Named arguments are evaluated in the order written here, which keeps each
                // readInt paired with the slot written for that field. Reordering them, for
                // instance to match a different parameter order, would scramble the read.
                return GovernmentIdStepStyle(
                    headerButtonColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AttributeStyles.HeaderButtonColorStyle.CREATOR.createFromParcel(parcel)
                    },
                    backgroundColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.StepBackgroundColorStyle.CREATOR.createFromParcel(parcel)
                    },
                    backgroundImage = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.StepBackgroundImageStyle.CREATOR.createFromParcel(parcel)
                    },
                    titleStyle = if (parcel.readInt() == 0) {
                        null
                    } else {
                        GovernmentIdStepTitleComponentStyle.CREATOR.createFromParcel(parcel)
                    },
                    textStyle = if (parcel.readInt() == 0) {
                        null
                    } else {
                        GovernmentIdStepTextBasedComponentStyle.CREATOR.createFromParcel(parcel)
                    },
                    buttonPrimaryStyle = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.GovernmentIdStepPrimaryButtonComponentStyle.CREATOR.createFromParcel(parcel)
                    },
                    buttonSecondaryStyle = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.GovernmentIdStepSecondaryButtonComponentStyle.CREATOR.createFromParcel(parcel)
                    },
                    disclaimerStyle = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.StepTextBasedComponentStyle.CREATOR.createFromParcel(parcel)
                    },
                    height = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.GovernmentIdStepRowHeight.CREATOR.createFromParcel(parcel)
                    },
                    strokeColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.GovernmentIdStepStrokeColor.CREATOR.createFromParcel(parcel)
                    },
                    fillColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.GovernmentIdStepFillColor.CREATOR.createFromParcel(parcel)
                    },
                    borderColor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.GovernmentIdStepBorderColor.CREATOR.createFromParcel(parcel)
                    },
                    borderRadius = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.GovernmentIdStepBorderRadius.CREATOR.createFromParcel(parcel)
                    },
                    borderWidth = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.GovernmentIdStepBorderWidth.CREATOR.createFromParcel(parcel)
                    },
                    padding = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StepStyles.StepPaddingStyle.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            /**
             * The explicit return type spells out what arrayOfNulls infers from it.
             */
            override fun newArray(size: Int): Array<GovernmentIdStepStyle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds four optional text containers, from first to fourth. The companion sits before the
     * overrides, which does not affect the layout; writeToParcel below sets the slot order.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepTextBasedComponentStyle(
        val firstStyle: StepStyles.StepTextBasedComponentStyleContainer?,
        val secondStyle: StepStyles.StepTextBasedComponentStyleContainer?,
        val thirdStyle: StepStyles.StepTextBasedComponentStyleContainer?,
        val fourthStyle: StepStyles.StepTextBasedComponentStyleContainer?,
    ) : Parcelable {
        /**
         * As a companion named CREATOR, it becomes the static CREATOR field itself and is also the
         * Creator implementation.
         */
        companion object CREATOR : Parcelable.Creator<GovernmentIdStepTextBasedComponentStyle> {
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
         * Writes the four slots in order, and the companion's createFromParcel reads firstStyle to
         * fourthStyle in the same sequence.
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

    /**
     * Holds primary and secondary title containers as two slots, read by GovernmentIdStepStyle's
     * two title resolvers.
     */
    @JsonClass(generateAdapter = true)
    class GovernmentIdStepTitleComponentStyle(
        val primaryStyle: StepStyles.StepTextBasedComponentStyleContainer?,
        val secondaryStyle: StepStyles.StepTextBasedComponentStyleContainer?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<GovernmentIdStepTitleComponentStyle> {
            override fun createFromParcel(parcel: Parcel): GovernmentIdStepTitleComponentStyle {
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
         * The expressions are spread over several lines, but they do the same flag-then-value
         * write for primary first, then secondary.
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

    /**
     * Holds one optional border color as a single slot, read back through
     * SimpleElementColor.CREATOR after a nonzero flag.
     */
    @JsonClass(generateAdapter = true)
    class SelfieStepBorderColor(
        val color: StyleElements.SimpleElementColor?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<SelfieStepBorderColor> {
            override fun createFromParcel(parcel: Parcel): SelfieStepBorderColor {
                return SelfieStepBorderColor(
                    color = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.SimpleElementColor.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                )
            }

            override fun newArray(size: Int): Array<SelfieStepBorderColor?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (color == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                color.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Holds one optional width set as a single slot, read back through DPMeasurementSet.CREATOR.
     */
    @JsonClass(generateAdapter = true)
    class SelfieStepBorderWidth(
        val width: StyleElements.DPMeasurementSet?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<SelfieStepBorderWidth> {
            override fun createFromParcel(parcel: Parcel): SelfieStepBorderWidth {
                return SelfieStepBorderWidth(
                    width = if (parcel.readInt() == 0) {
                        null
                    } else {
                        StyleElements.DPMeasurementSet.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<SelfieStepBorderWidth?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (width == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                width.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Holds three optional fill colors. Its writer tests != null first, but the flag values are
     * the same (1 for present, 0 for null), so the layout matches the other classes.
     */
    @JsonClass(generateAdapter = true)
    public class SelfieStepFillColor(
        val primaryColor: StyleElements.SimpleElementColor?,
        val secondaryColor: StyleElements.SimpleElementColor?,
        val tertiaryColor: StyleElements.SimpleElementColor?
    ) : Parcelable {

        override fun describeContents(): Int = 0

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
                // Reading into locals fixes the read order by statement order: primary, secondary,
                // tertiary, and then the constructor call.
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

    /**
     * Holds one container slot that wraps the selfie image style container.
     */
    @JsonClass(generateAdapter = true)
    public class SelfieStepImageLocalStyle(
        val container: SelfieStepImageLocalStyleContainer?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (container != null) {
                dest.writeInt(1)
                container.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
        }

        /**
         * Reads one flag and, when it is nonzero, the container through
         * SelfieStepImageLocalStyleContainer.CREATOR.
         */
        public class SelfieStepImageLocalStyleCreator : Parcelable.Creator<SelfieStepImageLocalStyle> {
            override fun createFromParcel(source: Parcel): SelfieStepImageLocalStyle {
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

    /**
     * Inner level that holds a LocalImageComponentStyle. Its layout is the same as
     * DocumentStepImageLocalStyleContainer's, but the property is named localImageStyle, so the
     * JSON key differs.
     */
    @JsonClass(generateAdapter = true)
    public class SelfieStepImageLocalStyleContainer(
        val localImageStyle: LocalImageComponentStyle?
    ) : Parcelable {

        override fun describeContents(): Int = 0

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

            @JvmField
            val CREATOR: Parcelable.Creator<SelfieStepImageLocalStyleContainer> =
                SelfieStepImageLocalStyleContainerCreator()
        }
    }

    /**
     * Holds two optional stroke colors, parceled primary then secondary.
     * SelfieStepStyle.strokeColorValue reads primaryColor.
     */
    @JsonClass(generateAdapter = true)
    public class SelfieStepStrokeColor(
        val primaryColor: StyleElements.SimpleElementColor?,
        val secondaryColor: StyleElements.SimpleElementColor?
    ) : Parcelable {

        override fun describeContents(): Int = 0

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
        }

        public class SelfieStepStrokeColorCreator : Parcelable.Creator<SelfieStepStrokeColor> {
            override fun createFromParcel(source: Parcel): SelfieStepStrokeColor {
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
                return SelfieStepStrokeColor(primaryColor, secondaryColor)
            }

            override fun newArray(size: Int): Array<SelfieStepStrokeColor?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SelfieStepStrokeColor> = SelfieStepStrokeColorCreator()
        }
    }

    /**
     * Top-level style for the selfie step, with fifteen optional sections, borderRadius last and
     * no row height. It exposes resolved values as get()-only properties plus one function. Each
     * getter recomputes its chain on every access, so nothing is cached, and results always follow
     * the constructor values.
     */
    @JsonClass(generateAdapter = true)
    public class SelfieStepStyle(

        // Style attributes
        @Json(name = "textColor") val headerButtonColor: AttributeStyles.HeaderButtonColorStyle?,
        val backgroundColor: StepBackgroundColorStyle?,
        val backgroundImage: StepBackgroundImageStyle?,
        val titleStyle: SelfieStepTitleComponentStyle?,
        val textStyle: SelfieStepTextBasedComponentStyle?,
        val buttonPrimaryStyle: StepPrimaryButtonComponentStyle?,
        val buttonSecondaryStyle: StepSecondaryButtonComponentStyle?,
        val disclaimerStyle: StepTextBasedComponentStyle?,
        val strokeColor: SelfieStepStrokeColor?,
        val borderColor: SelfieStepBorderColor?,
        val borderWidth: SelfieStepBorderWidth?,
        val fillColor: SelfieStepFillColor?,
        val imageLocalStyle: SelfieStepImageLocalStyle?,
        val padding: StepPaddingStyle?,
        val borderRadius: StepBorderRadiusStyle?,
    ) : Parcelable {
        /**
         * Takes the base value of primaryColor only, so a set secondaryColor alone gives null.
         */
        val strokeColorValue: Int?
            get() = strokeColor?.primaryColor?.base?.value

        /**
         * Follows the same padding chain: StepPaddingStyle, then StepPaddingStyleContainer, then
         * paddingSizes.
         */
        val paddingValue: StyleElements.DPSizeSet?
            get() = padding?.padding?.paddingSizes

        val backgroundColorValue: Int?
            get() = backgroundColor?.simpleColor?.base?.value

        /**
         * Unlike DocumentStepStyle, this uses StepBorderRadiusStyle, which holds a single
         * DPMeasurement, so there is no horizontal or vertical choice; its base size is returned.
         */
        val borderRadiusValue: StyleElements.DPSize?
            get() = borderRadius?.borderRadius?.base

        val submitButtonStyle: ButtonSubmitComponentStyle?
            get() = buttonPrimaryStyle?.submitButton?.submitButtonStyle

        /**
         * The title comes from titleStyle.title and titleSecondaryStyle from titleStyle.subtitle.
         * The text values come from textStyle.primaryText and textStyle.secondaryText.
         */
        val titleStyleValue: TextBasedComponentStyle?
            get() = titleStyle?.title?.style

        val textSecondaryStyle: TextBasedComponentStyle?
            get() = textStyle?.secondaryText?.style

        val cancelButtonStyle: ButtonCancelComponentStyle?
            get() = buttonSecondaryStyle?.cancelButton?.cancelButtonStyle

        val titleSecondaryStyle: TextBasedComponentStyle?
            get() = titleStyle?.subtitle?.style

        val textStyleValue: TextBasedComponentStyle?
            get() = textStyle?.primaryText?.style

        /**
         * This is a function rather than a property because it needs a Context. Like the other
         * step styles, it passes the image name to Images.getDrawable even when the name is null.
         */
        fun getBackgroundDrawable(context: Context): Drawable? {
            return Images.getDrawable(
                context,
                backgroundImage?.backgroundImage?.imageNameContainer?.localName
            )
        }

        val fillColorValue: Int?
            get() = fillColor?.primaryColor?.base?.value

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes fifteen slots ending with borderRadius, and SelfieStepStyleCreator reads them in
         * exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (headerButtonColor != null) {
                dest.writeInt(1)
                headerButtonColor.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (backgroundColor != null) {
                dest.writeInt(1)
                backgroundColor.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (backgroundImage != null) {
                dest.writeInt(1)
                backgroundImage.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (titleStyle != null) {
                dest.writeInt(1)
                titleStyle.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (textStyle != null) {
                dest.writeInt(1)
                textStyle.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (buttonPrimaryStyle != null) {
                dest.writeInt(1)
                buttonPrimaryStyle.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (buttonSecondaryStyle != null) {
                dest.writeInt(1)
                buttonSecondaryStyle.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (disclaimerStyle != null) {
                dest.writeInt(1)
                disclaimerStyle.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (strokeColor != null) {
                dest.writeInt(1)
                strokeColor.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (borderColor != null) {
                dest.writeInt(1)
                borderColor.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (borderWidth != null) {
                dest.writeInt(1)
                borderWidth.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (fillColor != null) {
                dest.writeInt(1)
                fillColor.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (imageLocalStyle != null) {
                dest.writeInt(1)
                imageLocalStyle.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (padding != null) {
                dest.writeInt(1)
                padding.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            if (borderRadius != null) {
                dest.writeInt(1)
                borderRadius.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
        }

        /**
         * The named arguments follow the writer's order, and their order at the call, not the
         * parameter list, decides the read order.
         */
        public class SelfieStepStyleCreator : Parcelable.Creator<SelfieStepStyle> {
            override fun createFromParcel(source: Parcel): SelfieStepStyle {
                return SelfieStepStyle(
                    headerButtonColor = if (source.readInt() == 0) null else AttributeStyles.HeaderButtonColorStyle.CREATOR.createFromParcel(
                        source
                    ),
                    backgroundColor = if (source.readInt() == 0) null else StepBackgroundColorStyle.CREATOR.createFromParcel(
                        source
                    ),
                    backgroundImage = if (source.readInt() == 0) null else StepBackgroundImageStyle.CREATOR.createFromParcel(
                        source
                    ),
                    titleStyle = if (source.readInt() == 0) null else SelfieStepTitleComponentStyle.CREATOR.createFromParcel(
                        source
                    ),
                    textStyle = if (source.readInt() == 0) null else SelfieStepTextBasedComponentStyle.CREATOR.createFromParcel(
                        source
                    ),
                    buttonPrimaryStyle = if (source.readInt() == 0) null else StepPrimaryButtonComponentStyle.CREATOR.createFromParcel(
                        source
                    ),
                    buttonSecondaryStyle = if (source.readInt() == 0) null else StepSecondaryButtonComponentStyle.CREATOR.createFromParcel(
                        source
                    ),
                    disclaimerStyle = if (source.readInt() == 0) null else StepTextBasedComponentStyle.CREATOR.createFromParcel(
                        source
                    ),
                    strokeColor = if (source.readInt() == 0) null else SelfieStepStrokeColor.CREATOR.createFromParcel(
                        source
                    ),
                    borderColor = if (source.readInt() == 0) null else SelfieStepBorderColor.CREATOR.createFromParcel(
                        source
                    ),
                    borderWidth = if (source.readInt() == 0) null else SelfieStepBorderWidth.CREATOR.createFromParcel(
                        source
                    ),
                    fillColor = if (source.readInt() == 0) null else SelfieStepFillColor.CREATOR.createFromParcel(
                        source
                    ),
                    imageLocalStyle = if (source.readInt() == 0) null else SelfieStepImageLocalStyle.CREATOR.createFromParcel(
                        source
                    ),
                    padding = if (source.readInt() == 0) null else StepPaddingStyle.CREATOR.createFromParcel(
                        source
                    ),
                    borderRadius = if (source.readInt() == 0) null else StepBorderRadiusStyle.CREATOR.createFromParcel(
                        source
                    )
                )
            }

            override fun newArray(size: Int): Array<SelfieStepStyle?> {
                return arrayOfNulls(size)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<SelfieStepStyle> = SelfieStepStyleCreator()
        }
    }

    /**
     * Holds three optional text containers, written through dest.writeOptional in primary,
     * secondary, tertiary order. CREATOR is produced by parcelCreator from the lambda given below.
     */
    @JsonClass(generateAdapter = true)
    class SelfieStepTextBasedComponentStyle(
        val primaryText: StepStyles.StepTextBasedComponentStyleContainer?,
        val secondaryText: StepStyles.StepTextBasedComponentStyleContainer?,
        val tertiaryText: StepStyles.StepTextBasedComponentStyleContainer?,
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(primaryText, flags)
            dest.writeOptional(secondaryText, flags)
            dest.writeOptional(tertiaryText, flags)
        }

        companion object {
            /**
             * The lambda reads its parameter with readOptional three times in argument order,
             * matching the three writeOptional calls in writeToParcel.
             */
            @JvmField
            val CREATOR = parcelCreator { SelfieStepTextBasedComponentStyle(it.readOptional(StepStyles.StepTextBasedComponentStyleContainer.CREATOR), it.readOptional(StepStyles.StepTextBasedComponentStyleContainer.CREATOR), it.readOptional(StepStyles.StepTextBasedComponentStyleContainer.CREATOR)) }
        }
    }

    /**
     * Holds title and subtitle containers as two slots in that order, written and read through
     * writeOptional and readOptional.
     */
    @JsonClass(generateAdapter = true)
    class SelfieStepTitleComponentStyle(
        val title: StepStyles.StepTextBasedComponentStyleContainer?,
        val subtitle: StepStyles.StepTextBasedComponentStyleContainer?,
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(title, flags)
            dest.writeOptional(subtitle, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { SelfieStepTitleComponentStyle(it.readOptional(StepStyles.StepTextBasedComponentStyleContainer.CREATOR), it.readOptional(StepStyles.StepTextBasedComponentStyleContainer.CREATOR)) }
        }
    }

    /**
     * Holds two optional color forms, complexColor then simpleColor. Every background-color
     * resolver in this set of classes reads only simpleColor.
     */
    @JsonClass(generateAdapter = true)
    class StepBackgroundColorStyle(
        val complexColor: StyleElements.ComplexElementColor?,
        val simpleColor: StyleElements.SimpleElementColor?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(complexColor, flags)
            dest.writeOptional(simpleColor, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepBackgroundColorStyle(it.readOptional(StyleElements.ComplexElementColor.CREATOR), it.readOptional(StyleElements.SimpleElementColor.CREATOR)) }
        }
    }

    /**
     * The leaf of the background image chain, holding the image name.
     */
    @JsonClass(generateAdapter = true)
    class StepBackgroundImageNameContainer(val localName: String?) : StyleElements.Element() {
        /**
         * writeString stores the string or a null marker itself, and readString returns null for
         * that marker, so no separate flag Int comes first.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(localName)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepBackgroundImageNameContainer(it.readString()) }
        }
    }

    /**
     * Outer wrapper. With the container's imageNameContainer and that container's localName, it
     * forms the chain backgroundImage?.backgroundImage?.imageNameContainer?.localName that each
     * step style resolves.
     */
    @JsonClass(generateAdapter = true)
    class StepBackgroundImageStyle(val backgroundImage: StepBackgroundImageStyleContainer?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(backgroundImage, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepBackgroundImageStyle(it.readOptional(StepBackgroundImageStyleContainer.CREATOR)) }
        }
    }

    /**
     * The middle link, which holds one optional slot for the name container.
     */
    @JsonClass(generateAdapter = true)
    class StepBackgroundImageStyleContainer(val imageNameContainer: StepStyles.StepBackgroundImageNameContainer?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(imageNameContainer, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepBackgroundImageStyleContainer(it.readOptional(StepStyles.StepBackgroundImageNameContainer.CREATOR)) }
        }
    }

    /**
     * Holds a single radius measurement, which SelfieStepStyle and UiStepStyle read through
     * borderRadius?.borderRadius?.base.
     */
    @JsonClass(generateAdapter = true)
    class StepBorderRadiusStyle(val borderRadius: StyleElements.DPMeasurement?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(borderRadius, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepBorderRadiusStyle(it.readOptional(StyleElements.DPMeasurement.CREATOR)) }
        }
    }

    /**
     * Wraps one ButtonCancelComponentStyle. Both StepSecondaryButtonComponentStyle and
     * GovernmentIdStepSecondaryButtonComponentStyle use it.
     */
    @JsonClass(generateAdapter = true)
    class StepCancelButtonComponentStyleContainer(
        val cancelButtonStyle: ButtonCancelComponentStyle?,
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(cancelButtonStyle, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepCancelButtonComponentStyleContainer(it.readOptional(ButtonCancelComponentStyle.CREATOR)) }
        }
    }

    /**
     * The outer padding wrapper. Paired with StepPaddingStyleContainer, it gives the chain
     * padding?.padding?.paddingSizes used by every step style.
     */
    @JsonClass(generateAdapter = true)
    class StepPaddingStyle(val padding: StepPaddingStyleContainer?) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(padding, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepPaddingStyle(it.readOptional(StepPaddingStyleContainer.CREATOR)) }
        }
    }

    /**
     * The inner padding level, holding the DPSizeSet that the padding resolvers return.
     */
    @JsonClass(generateAdapter = true)
    class StepPaddingStyleContainer(
        val paddingSizes: StyleElements.DPSizeSet?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(paddingSizes, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepPaddingStyleContainer(it.readOptional(StyleElements.DPSizeSet.CREATOR)) }
        }
    }

    /**
     * Wraps the submit container. From a step style, the chain is
     * buttonPrimaryStyle?.submitButton?.submitButtonStyle.
     */
    @JsonClass(generateAdapter = true)
    class StepPrimaryButtonComponentStyle(
        val submitButton: StepStyles.StepSubmitButtonComponentStyleContainer?,
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(submitButton, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepPrimaryButtonComponentStyle(it.readOptional(StepStyles.StepSubmitButtonComponentStyleContainer.CREATOR)) }
        }
    }

    /**
     * The cancel counterpart of the wrapper above; its chain is
     * buttonSecondaryStyle?.cancelButton?.cancelButtonStyle.
     */
    @JsonClass(generateAdapter = true)
    class StepSecondaryButtonComponentStyle(
        val cancelButton: StepStyles.StepCancelButtonComponentStyleContainer?,
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(cancelButton, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepSecondaryButtonComponentStyle(it.readOptional(StepStyles.StepCancelButtonComponentStyleContainer.CREATOR)) }
        }
    }

    /**
     * Holds the ButtonSubmitComponentStyle. It is also the type of both containers in
     * GovernmentIdStepPrimaryButtonComponentStyle.
     */
    @JsonClass(generateAdapter = true)
    class StepSubmitButtonComponentStyleContainer(
        val submitButtonStyle: ButtonSubmitComponentStyle?,
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(submitButtonStyle, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepSubmitButtonComponentStyleContainer(it.readOptional(ButtonSubmitComponentStyle.CREATOR)) }
        }
    }

    /**
     * Holds one optional text container and serves as the disclaimerStyle type of the document,
     * government ID and selfie step styles.
     */
    @JsonClass(generateAdapter = true)
    class StepTextBasedComponentStyle(
        val container: StepTextBasedComponentStyleContainer?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(container, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepTextBasedComponentStyle(it.readOptional(StepTextBasedComponentStyleContainer.CREATOR)) }
        }
    }

    /**
     * The innermost text wrapper: each text-style resolver among these classes ends with .style on
     * one of these.
     */
    @JsonClass(generateAdapter = true)
    class StepTextBasedComponentStyleContainer(
        val style: TextBasedComponentStyle?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(style, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { StepTextBasedComponentStyleContainer(it.readOptional(TextBasedComponentStyle.CREATOR)) }
        }
    }

    /**
     * Holds one optional Position, parceled through Position.CREATOR. It is UiStepStyle's
     * alignment section.
     */
    @JsonClass(generateAdapter = true)
    class UiStepAlignment(
        val position: Position?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(position, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { UiStepAlignment(it.readOptional(Position.CREATOR)) }
        }
    }

    /**
     * Holds a single fill color, which UiStepStyle unwraps to its base value.
     */
    @JsonClass(generateAdapter = true)
    class UiStepFillColor(
        val color: SimpleElementColor?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(color, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { UiStepFillColor(it.readOptional(SimpleElementColor.CREATOR)) }
        }
    }

    /**
     * Holds a single stroke color, which UiStepStyle unwraps to its base value.
     */
    @JsonClass(generateAdapter = true)
    class UiStepStrokeColor(
        val color: SimpleElementColor?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(color, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { UiStepStrokeColor(it.readOptional(SimpleElementColor.CREATOR)) }
        }
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    class UiStepStyle(
        @Json(name = "textColor") val headerButtonColor: AttributeStyles.HeaderButtonColorStyle?,
        val backgroundColor: StepBackgroundColorStyle?,
        val backgroundImage: StepBackgroundImageStyle?,
        val titleStyle: UiStepTitleComponentStyle?,
        val textStyle: UiStepTextBasedComponentStyle?,
        val buttonPrimaryStyle: StepPrimaryButtonComponentStyle?,
        val buttonSecondaryStyle: StepSecondaryButtonComponentStyle?,
        val strokeColor: UiStepStrokeColor?,
        val fillColor: UiStepFillColor?,
        val alignment: UiStepAlignment?,
        val padding: StepPaddingStyle?,
        val borderRadius: StepBorderRadiusStyle?
    ) : Parcelable {

        /**
         * Fill and stroke each hold one color, so unlike the other step styles there is no
         * primary-versus-other choice; the base value is returned.
         */
        fun getFillColor(): Int? {
            return fillColor?.color?.base?.value
        }

        fun getStrokeColor(): Int? {
            return strokeColor?.color?.base?.value
        }

        /**
         * Returns the base size of the single StepBorderRadiusStyle measurement.
         */
        fun getBorderRadius(): DPSize? {
            return borderRadius?.borderRadius?.base
        }

        fun getPadding(): DPSizeSet? {
            return padding?.padding?.paddingSizes
        }

        /**
         * Both of these text styles come from textStyle (primaryStyle, then secondaryStyle), while
         * getPrimaryTextStyle and getSecondaryTextStyle below read the two containers of
         * titleStyle.
         */
        fun getErrorTextStyle(): TextBasedComponentStyle? {
            return textStyle?.primaryStyle?.style
        }

        fun getInstructionTextStyle(): TextBasedComponentStyle? {
            return textStyle?.secondaryStyle?.style
        }

        fun getPrimaryTextStyle(): TextBasedComponentStyle? {
            return titleStyle?.primaryStyle?.style
        }

        fun getSecondaryTextStyle(): TextBasedComponentStyle? {
            return titleStyle?.secondaryStyle?.style
        }

        fun getBackgroundColor(): Int? {
            return backgroundColor?.simpleColor?.base?.value
        }

        /**
         * Follows the same image-name chain as the other step styles and passes the result,
         * possibly null, to Images.getDrawable with the given Context.
         */
        fun getBackgroundImage(context: Context): Drawable? {
            return Images.getDrawable(context, backgroundImage?.backgroundImage?.imageNameContainer?.localName)
        }

        /**
         * Uses the same submit and cancel chains as the other step styles, through
         * StepPrimaryButtonComponentStyle and StepSecondaryButtonComponentStyle.
         */
        fun getSubmitButtonStyle(): ButtonSubmitComponentStyle? {
            return buttonPrimaryStyle?.submitButton?.submitButtonStyle
        }

        fun getCancelButtonStyle(): ButtonCancelComponentStyle? {
            return buttonSecondaryStyle?.cancelButton?.cancelButtonStyle
        }
    }

    /**
     * Holds two text containers, written and read primary then secondary through writeOptional and
     * readOptional. This is UiStepStyle's textStyle section.
     */
    @JsonClass(generateAdapter = true)
    class UiStepTextBasedComponentStyle(
        val primaryStyle: StepTextBasedComponentStyleContainer?,
        val secondaryStyle: StepTextBasedComponentStyleContainer?
    ) : StyleElements.Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(primaryStyle, flags)
            dest.writeOptional(secondaryStyle, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { UiStepTextBasedComponentStyle(it.readOptional(StepTextBasedComponentStyleContainer.CREATOR), it.readOptional(StepTextBasedComponentStyleContainer.CREATOR)) }
        }
    }

    /**
     * Has the same two-container shape as UiStepTextBasedComponentStyle, kept as a separate type
     * for UiStepStyle's titleStyle section.
     */
    @JsonClass(generateAdapter = true)
    class UiStepTitleComponentStyle(
        val primaryStyle: StepTextBasedComponentStyleContainer?,
        val secondaryStyle: StepTextBasedComponentStyleContainer?
    ) : StyleElements.Element() {
        /**
         * Primary is written before secondary, matching the two readOptional calls in CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(primaryStyle, flags)
            dest.writeOptional(secondaryStyle, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator { UiStepTitleComponentStyle(it.readOptional(StepTextBasedComponentStyleContainer.CREATOR), it.readOptional(StepTextBasedComponentStyleContainer.CREATOR)) }
        }
    }
}
