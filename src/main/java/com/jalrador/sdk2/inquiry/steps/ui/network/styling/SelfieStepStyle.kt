package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import drawables.resolveDrawable
import stepstyles.ComponentStyle

/**
 * Moshi builds the adapter from this constructor. Every field is nullable, so a JSON key that is
 * absent or null leaves that field null.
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
) : ComponentStyle {
    /**
     * Each ComponentStyle getter walks the nested wrappers with safe calls and yields null if any
     * level is absent. For example, a strokeColor whose primaryColor is null gives null. Only the
     * primary stroke color is used.
     */
    override val strokeColorValue: Int?
        get() = strokeColor?.primaryColor?.value?.hex

    override val paddingValue: StyleElements.DPSizeSet?
        get() = padding?.paddingSizes?.sizes

    override val backgroundColorValue: Int?
        get() = backgroundColor?.simpleColor?.value?.hex

    override val borderRadiusValue: StyleElements.DPSize?
        get() = borderRadius?.borderRadius?.value

    override val submitButtonStyle: ButtonSubmitComponentStyle?
        get() = buttonPrimaryStyle?.submitButton?.submitButtonStyle

    override val titleStyleValue: TextBasedComponentStyle?
        get() = titleStyle?.title?.style

    /**
     * The secondary text style comes from textStyle.secondaryText.
     */
    override val textSecondaryStyle: TextBasedComponentStyle?
        get() = textStyle?.secondaryText?.style

    override val cancelButtonStyle: ButtonCancelComponentStyle?
        get() = buttonSecondaryStyle?.cancelButton?.cancelButtonStyle

    /**
     * The title's secondary style comes from titleStyle.subtitle, not from textStyle.
     */
    override val titleSecondaryStyle: TextBasedComponentStyle?
        get() = titleStyle?.subtitle?.style

    override val textStyleValue: TextBasedComponentStyle?
        get() = textStyle?.primaryText?.style

    /**
     * The image name is null whenever backgroundImage or any wrapper inside it is absent. That
     * null is passed to resolveDrawable as is.
     */
    override fun getBackgroundDrawable(context: Context): Drawable? {
        return resolveDrawable(
            context,
            backgroundImage?.backgroundImage?.imageNameContainer?.imageName
        )
    }

    /**
     * Only the primary fill color is exposed here. The secondary and tertiary colors are still
     * parcelled with fillColor.
     */
    override val fillColorValue: Int?
        get() = fillColor?.primaryColor?.value?.hex

    override fun describeContents(): Int {
        return 0
    }

    /**
     * There are fifteen fields, each written as a flag int, 1 or 0, followed by its data only when
     * the flag is 1. This sequence is the wire format. createFromParcel reads in the same order,
     * so adding, removing or reordering a field means changing both methods together.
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

    public class SelfieStepStyleCreator : Parcelable.Creator<SelfieStepStyle> {
        override fun createFromParcel(source: Parcel): SelfieStepStyle {
            // Kotlin evaluates arguments in the order they are written, so the sequence of these
            // named arguments is the read order. It must match writeToParcel field for field.
            // Reordering them for readability would misread the parcel.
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
