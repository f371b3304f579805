package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.content.Context
import android.graphics.drawable.Drawable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import images.Images
import kotlinx.parcelize.Parcelize
import style.ComponentStyle

/**
 * JSON key textColor fills headerButtonColor. Every getter walks a null-safe chain, so any missing
 * level yields null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class UiStepStyle(
    @Json(name = "textColor") val headerButtonColor: HeaderButtonColorStyle?,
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
) : ComponentStyle {

    override fun getFillColor(): Int? {
        return fillColor?.color?.value?.value
    }

    override fun getStrokeColor(): Int? {
        return strokeColor?.color?.value?.value
    }

    override fun getBorderRadius(): DPSize? {
        return borderRadius?.borderRadius?.value
    }

    override fun getPadding(): DPSizeSet? {
        return padding?.padding?.paddingSizes
    }

    /**
     * Error text takes the text style's primary slot, not the title's.
     */
    override fun getErrorTextStyle(): TextBasedComponentStyle? {
        return textStyle?.primaryStyle?.style
    }

    /**
     * Instruction text takes the text style's secondary slot.
     */
    override fun getInstructionTextStyle(): TextBasedComponentStyle? {
        return textStyle?.secondaryStyle?.style
    }

    /**
     * Primary and secondary text come from titleStyle, unlike error and instruction text.
     */
    override fun getPrimaryTextStyle(): TextBasedComponentStyle? {
        return titleStyle?.primaryStyle?.style
    }

    override fun getSecondaryTextStyle(): TextBasedComponentStyle? {
        return titleStyle?.secondaryStyle?.style
    }

    override fun getBackgroundColor(): Int? {
        return backgroundColor?.simpleColor?.value?.value
    }

    /**
     * The image name may be null here; Images.getDrawable receives it as is.
     */
    override fun getBackgroundImage(context: Context): Drawable? {
        return Images.getDrawable(context, backgroundImage?.backgroundImage?.imageNameContainer?.imageName)
    }

    override fun getSubmitButtonStyle(): ButtonSubmitComponentStyle? {
        return buttonPrimaryStyle?.submitButton?.submitButtonStyle
    }

    override fun getCancelButtonStyle(): ButtonCancelComponentStyle? {
        return buttonSecondaryStyle?.cancelButton?.cancelButtonStyle
    }
}
