package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import drawables.Color2
import styles.ComponentStyle

/**
 * Styling for the document step, parsed by a Moshi-generated adapter and passed around as a
 * Parcelable. Every field is optional. The JSON key "textColor" fills headerButtonColor; there is
 * no JSON field named headerButtonColor.
 */
@JsonClass(generateAdapter = true)
internal class DocumentStepStyle(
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
) : ComponentStyle {

  /**
   * Each resolver walks a chain of nullable wrappers and returns null as soon as any link is
   * missing. A null result means this style sets nothing for that property.
   */
  override fun resolveButtonSubmitStyle(): ButtonSubmitComponentStyle? {
    return buttonPrimaryStyle?.submitButton?.submitButtonStyle
  }
  /**
   * The cancel style comes from the secondary button, while the submit style comes from the
   * primary one.
   */
  override fun resolveButtonCancelStyle(): ButtonCancelComponentStyle? {
    return buttonSecondaryStyle?.cancelButton?.cancelButtonStyle
  }
  override fun resolvePadding(): StyleElements.DPSizeSet? {
    return padding?.padding?.paddingSizes
  }
  // The image name may be null; the lookup is still performed with it.
  override fun resolveBackgroundDrawable(context: Context): Drawable? = Color2.drawableFrom(
      context,
      backgroundImage?.backgroundImage?.imageNameContainer?.imageName
  )

  /**
   * Colors are returned as the raw Int held in colorValue. Null, not 0, means unset, because 0 is
   * itself a valid (fully transparent) color int.
   */
  override fun resolveBackgroundColor(): Int? {
    return backgroundColor?.simpleColor?.colorValue?.value
  }
  override fun resolveFillColor(): Int? {
    return fillColor?.primaryFillColor?.colorValue?.value
  }
  override fun resolveStrokeColor(): Int? {
    return strokeColor?.primaryStrokeColor?.colorValue?.value
  }
  /**
   * Title and subtitle both come from titleStyle. Header and body come from textStyle instead.
   */
  override fun resolveTitleTextStyle(): TextBasedComponentStyle? {
    return titleStyle?.textStyle?.style
  }
  override fun resolveSubtitleStyle(): TextBasedComponentStyle? {
    return titleStyle?.subtitleStyle?.style
  }
  override fun resolveHeaderStyle(): TextBasedComponentStyle? {
    return textStyle?.headerStyle?.style
  }
  override fun resolveBodyStyle(): TextBasedComponentStyle? {
    return textStyle?.bodyStyle?.style
  }
  /**
   * Only the horizontal radius is used as the border radius.
   */
  override fun resolveBorderRadius(): StyleElements.DPSize? {
    return borderRadius?.horizontalRadius?.dpSize
  }
  override fun describeContents() = 0

  // Each nullable field is preceded by a presence flag (0 = null, 1 = present).
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Fields are written in constructor order, which is also the order CREATOR reads them. Adding,
    // removing or moving a field here needs the same change in createFromParcel, or every later
    // field is misread.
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
      // Arguments are read in the same order writeToParcel wrote them. Any flag other than 0
      // counts as present, so the nested creator then consumes that field's data.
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

      override fun newArray(size: Int) = arrayOfNulls<DocumentStepStyle?>(size)
    }
  }
}
