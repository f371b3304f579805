package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import drawables.getDrawable
import styles.ComponentStyle

/**
 * Style for the government ID step, built by a Moshi-generated adapter. Every field is nullable,
 * and the JSON key "textColor" fills headerButtonColor. Each resolve method walks a null-safe
 * chain and returns null as soon as any link is absent.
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
) : ComponentStyle {
    /**
     * This is not an override, so callers need this concrete type. The result is null unless
     * headerButtonColor and every nested level below it are present.
     */
    fun resolveButtonColor(): Int? =
        headerButtonColor?.buttonColor?.color?.color

    override fun resolveBackgroundColor(): Int? =
        backgroundColor?.simpleColor?.color?.color

    /**
     * When backgroundImage or any nested level is missing, the image name given to getDrawable is
     * null.
     */
    override fun resolveBackgroundDrawable(context: Context): Drawable? =
        getDrawable(context, backgroundImage?.backgroundImage?.imageNameContainer?.imageName)

    override fun resolvePrimaryButtonStyle(): ButtonSubmitComponentStyle? =
        buttonPrimaryStyle?.firstContainer?.submitButtonStyle

    override fun resolveCancelButtonStyle(): ButtonCancelComponentStyle? =
        buttonSecondaryStyle?.firstContainer?.cancelButtonStyle

    override fun resolveTitleStyle(): TextBasedComponentStyle? =
        titleStyle?.primaryStyle?.style

    override fun resolveSecondaryTitleStyle(): TextBasedComponentStyle? =
        titleStyle?.secondaryStyle?.style

    override fun resolveFirstTextStyle(): TextBasedComponentStyle? =
        textStyle?.firstStyle?.style

    override fun resolveFourthTextStyle(): TextBasedComponentStyle? =
        textStyle?.fourthStyle?.style

    override fun resolveStrokeColor(): Int? =
        strokeColor?.firstColor?.color?.color

    override fun resolveFirstFillColor(): Int? =
        fillColor?.firstColor?.color?.color

    /**
     * These two have no override and are separate from the interface. They read the third fill
     * slot and the fourth stroke slot, while the interface overrides read the first slot.
     */
    fun resolveThirdFillColor(): Int? = fillColor?.thirdColor?.color?.color
    fun resolveFourthStrokeColor(): Int? = strokeColor?.fourthColor?.color?.color

    /**
     * Only the top radius is used. Any other radius in borderRadius is ignored here.
     */
    override fun resolveBorderRadius(): StyleElements.DPSize? =
        borderRadius?.topRadius?.dpSize

    override fun resolvePadding(): StyleElements.DPSizeSet? =
        padding?.padding?.paddingSizes

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each of the 15 fields is written as an int flag, 0 for null or 1 for present, followed by
     * its own data when present. Because a parcel has no field names, this order must match
     * createFromParcel exactly. For example, if only backgroundColor is set, the parcel holds 0,
     * then 1 with its data, then 13 more zeros.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (headerButtonColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast from nullable works because headerButtonColor is a val.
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

    /**
     * Android looks up a Parcelable's creator through a static field named CREATOR. Naming the
     * companion CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<GovernmentIdStepStyle> {
        /**
         * Kotlin evaluates named arguments in the order they are written, so this argument order
         * is the read order. Reordering arguments here without also reordering writeToParcel would
         * shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): GovernmentIdStepStyle {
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

        override fun newArray(size: Int): Array<GovernmentIdStepStyle?> {
            return arrayOfNulls(size)
        }
    }
}
