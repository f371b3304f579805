package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import uu.JsonClass

/**
 * AttributeStyles groups small style wrappers. Each wraps one or two nullable StyleElements values
 * and parcels every value the same way: an int presence flag, then the value's own payload only
 * when it is non-null.
 */
class AttributeStyles {

  @JsonClass(generateAdapter = true)
  internal class HorizontalStackAxisStyle(
    val axisContainer: StyleElements.AxisContainer?
  ) : Parcelable {
    /**
     * Returning 0 declares that no file descriptors are carried. Every nested value is written
     * inline.
     */
    override fun describeContents(): Int {
      return 0
    }

    /**
     * A style with a null axisContainer parcels to just the int 0. A non-null one parcels to 1
     * followed by the container's bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      axisContainer.let {
        if (it == null) {
          // A lone 0 means null and no payload follows. createFromParcel depends on this to skip
          // the nested read.
          parcel.writeInt(0)
        } else {
          // The 1 goes before the payload so the reader can decide whether to call the nested
          // CREATOR at all.
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }
    }

    class HorizontalStackAxisStyleParcelCreator : Parcelable.Creator<HorizontalStackAxisStyle> {
      override fun createFromParcel(parcel: Parcel): HorizontalStackAxisStyle {
        // Any flag other than 0 counts as present. The nested CREATOR must then consume exactly
        // what the nested writeToParcel wrote, or anything following in the same parcel is read
        // from the wrong offset.
        return HorizontalStackAxisStyle(
          if (parcel.readInt() == 0) null else StyleElements.AxisContainer.CREATOR.createFromParcel(parcel)
        )
      }

      /**
       * Returns an array of n nulls for the platform to fill. A negative n throws, as arrayOfNulls
       * does.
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

  @JsonClass(generateAdapter = true)
  internal class HorizontalStackBackgroundColorStyle(
    val backgroundColor: StyleElements.SimpleElementColor?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * backgroundColor and borderColor share the SimpleElementColor payload format. Each class
     * reads it back with that type's CREATOR.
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

  @JsonClass(generateAdapter = true)
  internal class HorizontalStackBorderColorStyle(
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

  @JsonClass(generateAdapter = true)
  internal class HorizontalStackBorderRadiusStyle(
    val borderRadius: StyleElements.DPMeasurement?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * borderRadius is a single DPMeasurement. createFromParcel reads it back with the
     * DPMeasurement creator, not the set creator.
     */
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

  @JsonClass(generateAdapter = true)
  internal class HorizontalStackBorderWidthStyle(
    val borderWidth: StyleElements.DPMeasurementSet?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * borderWidth is a DPMeasurementSet, unlike borderRadius, which is a single DPMeasurement. The
     * read side must use the matching CREATOR.
     */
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

  @JsonClass(generateAdapter = true)
  internal class HorizontalStackChildSizesStyle(
    val childSizes: StyleElements.ChildSizes?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * The flag is written even when childSizes is null, so an all-null style still occupies one
     * int in the parcel.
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

  @JsonClass(generateAdapter = true)
  internal class HorizontalStackGapStyle(
    val gap: StyleElements.DPMeasurement?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * gap shares the DPMeasurement payload format with borderRadius and the font sizes.
     */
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

  @JsonClass(generateAdapter = true)
  internal class HorizontalStackMarginStyle(
    val margin: StyleElements.DPMeasurementSet?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * margin uses the DPMeasurementSet payload, the same format as padding and borderWidth.
     */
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

  @JsonClass(generateAdapter = true)
  internal class HorizontalStackPaddingStyle(
    val padding: StyleElements.DPMeasurementSet?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * padding uses the DPMeasurementSet payload, the same format as margin and borderWidth.
     */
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

  @JsonClass(generateAdapter = true)
  internal class InputMarginStyle(
    val primaryMargin: StyleElements.DPMeasurementSet?,
    val secondaryMargin: StyleElements.DPMeasurementSet?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * The write order is part of the parcel format, with primary before secondary. Reordering here
     * without changing createFromParcel misaligns every later read from the same parcel.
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
        // These reads must mirror writeToParcel exactly: a flag and payload for primaryMargin,
        // then the same for secondaryMargin. If primary is null and secondary is set, the parcel
        // holds 0, then 1, then the secondary set's bytes. Swapping the two reads would give those
        // bytes to primaryMargin.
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

  @JsonClass(generateAdapter = true)
  internal class InputRadioGroupFontFamilyStyle(
    val primaryFontFamily: StyleElements.FontName?,
    val secondaryFontFamily: StyleElements.FontName?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Write primary then secondary. createFromParcel reads them in this order and cannot tell them
     * apart by type.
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
        // Both arguments use the FontName creator. Swapping these two reads would still compile
        // but would silently exchange primary and secondary.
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

  @JsonClass(generateAdapter = true)
  internal class InputRadioGroupFontSizeStyle(
    val primaryFontSize: StyleElements.DPMeasurement?,
    val secondaryFontSize: StyleElements.DPMeasurement?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Write primary then secondary, matching the read order in createFromParcel.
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
        // Both arguments use the DPMeasurement creator, so an order mismatch with writeToParcel is
        // not caught by a type error. It only swaps the two sizes.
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

  @JsonClass(generateAdapter = true)
  internal class InputRadioGroupFontWeightStyle(
    val primaryFontWeight: StyleElements.FontWeightContainer?,
    val secondaryFontWeight: StyleElements.FontWeightContainer?
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Write primary then secondary, matching the read order in createFromParcel.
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
        // Both arguments use the same FontWeightContainer creator. Keep the order in step with
        // writeToParcel, because a swap compiles cleanly.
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

}
