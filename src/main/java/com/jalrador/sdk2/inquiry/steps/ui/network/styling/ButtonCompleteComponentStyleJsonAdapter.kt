/*
 * Converts a ButtonCompleteComponentStyle to and from a JSON object with fifteen optional style
 * keys, handing each key's value to its own Moshi adapter built once in the constructor. On
 * reading, fromJson walks the object's names, matches each one by position against the options
 * table, keeps the delegate's result in a local variable, and builds the style from all fifteen
 * locals once the object ends. On writing, toJson emits the fifteen keys in one fixed order, each
 * followed by its delegate's output. The position of every name in the options table must match
 * the index of its branch in fromJson.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedBackgroundColorStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedBorderColorStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedBorderRadiusStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedBorderWidthStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedFontFamilyStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedFontSizeStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedFontWeightStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedHeightStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedJustifyStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedLetterSpacingStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedLineHeightStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedMarginStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedPaddingStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedTextColorStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ButtonBasedWidthStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ButtonCompleteComponentStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ButtonCompleteComponentStyle>() {
  /**
   * selectName returns the position of the matching name in this table, or -1 for any other name.
   * For example, "fontSize" sits at index 4 and so reaches branch 4 in fromJson. Inserting,
   * removing or reordering a name here shifts every later index, so the when branches must be
   * renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "padding",
      "margin",
      "justify",
      "fontFamily",
      "fontSize",
      "fontWeight",
      "letterSpacing",
      "lineHeight",
      "textColor",
      "height",
      "width",
      "backgroundColor",
      "borderColor",
      "borderRadius",
      "borderWidth"
  )

  /**
   * Each delegate is looked up once per instance and reused for every read and write. The trailing
   * string is the JSON key, which Moshi uses in its error messages if an adapter for the type
   * cannot be created.
   */
  private val nullableButtonBasedPaddingStyleAdapter:
      JsonAdapter<ButtonBasedPaddingStyle?> =
      moshi.adapter(ButtonBasedPaddingStyle::class.java, emptySet(), "padding")

  private val nullableButtonBasedMarginStyleAdapter:
      JsonAdapter<ButtonBasedMarginStyle?> =
      moshi.adapter(ButtonBasedMarginStyle::class.java, emptySet(), "margin")

  private val nullableButtonBasedJustifyStyleAdapter:
      JsonAdapter<ButtonBasedJustifyStyle?> =
      moshi.adapter(ButtonBasedJustifyStyle::class.java, emptySet(), "justify")

  private val nullableButtonBasedFontFamilyStyleAdapter:
      JsonAdapter<ButtonBasedFontFamilyStyle?> =
      moshi.adapter(ButtonBasedFontFamilyStyle::class.java, emptySet(), "fontFamily")

  private val nullableButtonBasedFontSizeStyleAdapter:
      JsonAdapter<ButtonBasedFontSizeStyle?> =
      moshi.adapter(ButtonBasedFontSizeStyle::class.java, emptySet(), "fontSize")

  private val nullableButtonBasedFontWeightStyleAdapter:
      JsonAdapter<ButtonBasedFontWeightStyle?> =
      moshi.adapter(ButtonBasedFontWeightStyle::class.java, emptySet(), "fontWeight")

  private val nullableButtonBasedLetterSpacingStyleAdapter:
      JsonAdapter<ButtonBasedLetterSpacingStyle?> =
      moshi.adapter(ButtonBasedLetterSpacingStyle::class.java, emptySet(), "letterSpacing")

  private val nullableButtonBasedLineHeightStyleAdapter:
      JsonAdapter<ButtonBasedLineHeightStyle?> =
      moshi.adapter(ButtonBasedLineHeightStyle::class.java, emptySet(), "lineHeight")

  private val nullableButtonBasedTextColorStyleAdapter:
      JsonAdapter<ButtonBasedTextColorStyle?> =
      moshi.adapter(ButtonBasedTextColorStyle::class.java, emptySet(), "textColor")

  private val nullableButtonBasedHeightStyleAdapter:
      JsonAdapter<ButtonBasedHeightStyle?> =
      moshi.adapter(ButtonBasedHeightStyle::class.java, emptySet(), "height")

  private val nullableButtonBasedWidthStyleAdapter:
      JsonAdapter<ButtonBasedWidthStyle?> =
      moshi.adapter(ButtonBasedWidthStyle::class.java, emptySet(), "width")

  private val nullableButtonBasedBackgroundColorStyleAdapter:
      JsonAdapter<ButtonBasedBackgroundColorStyle?> =
      moshi.adapter(ButtonBasedBackgroundColorStyle::class.java, emptySet(), "backgroundColor")

  private val nullableButtonBasedBorderColorStyleAdapter:
      JsonAdapter<ButtonBasedBorderColorStyle?> =
      moshi.adapter(ButtonBasedBorderColorStyle::class.java, emptySet(), "borderColor")

  private val nullableButtonBasedBorderRadiusStyleAdapter:
      JsonAdapter<ButtonBasedBorderRadiusStyle?> =
      moshi.adapter(ButtonBasedBorderRadiusStyle::class.java, emptySet(), "borderRadius")

  private val nullableButtonBasedBorderWidthStyleAdapter:
      JsonAdapter<ButtonBasedBorderWidthStyle?> =
      moshi.adapter(ButtonBasedBorderWidthStyle::class.java, emptySet(), "borderWidth")

  /**
   * The 50 is only the starting capacity of the builder, and the text grows past it if needed.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ButtonCompleteComponentStyle").append(')')
  }
  /**
   * Returns a style whose properties are null for every key missing from the input. Keys may come
   * in any order, and a key that repeats overwrites its earlier value.
   */
  public override fun fromJson(reader: JsonReader): ButtonCompleteComponentStyle {
      // All fifteen locals start as null, and they stay null unless their key appears. That way an
      // absent key and an explicit JSON null give the same result whenever the delegate returns
      // null for a JSON null.
      var _paddingStyle: ButtonBasedPaddingStyle? = null

      var _marginStyle: ButtonBasedMarginStyle? = null

      var _justifyStyle: ButtonBasedJustifyStyle? = null

      var _fontFamilyStyle: ButtonBasedFontFamilyStyle? = null

      var _fontSizeStyle: ButtonBasedFontSizeStyle? = null

      var _fontWeightStyle: ButtonBasedFontWeightStyle? = null

      var _letterSpacingStyle: ButtonBasedLetterSpacingStyle? = null

      var _lineHeightStyle: ButtonBasedLineHeightStyle? = null

      var _textColorStyle: ButtonBasedTextColorStyle? = null

      var _heightStyle: ButtonBasedHeightStyle? = null

      var _widthStyle: ButtonBasedWidthStyle? = null

      var _backgroundColorStyle: ButtonBasedBackgroundColorStyle? = null

      var _borderColorStyle: ButtonBasedBorderColorStyle? = null

      var _borderRadiusStyle: ButtonBasedBorderRadiusStyle? = null

      var _borderWidthStyle: ButtonBasedBorderWidthStyle? = null

      // Moshi's beginObject fails with an exception when the next token is not an object, so a
      // JSON array or string given for this style stops parsing here.
      reader.beginObject()
      while (reader.hasNext()) {
        // Given {"margin": A, "extra": 1, "margin": B}, the first "margin" matches index 1,
        // "extra" matches -1 and is skipped, and the second "margin" matches index 1 again, so
        // _marginStyle ends up holding the result for B.
        when (reader.selectName(options)) {
          0 -> _paddingStyle = nullableButtonBasedPaddingStyleAdapter.fromJson(reader)
          1 -> _marginStyle = nullableButtonBasedMarginStyleAdapter.fromJson(reader)
          2 -> _justifyStyle = nullableButtonBasedJustifyStyleAdapter.fromJson(reader)
          3 -> _fontFamilyStyle = nullableButtonBasedFontFamilyStyleAdapter.fromJson(reader)
          4 -> _fontSizeStyle = nullableButtonBasedFontSizeStyleAdapter.fromJson(reader)
          5 -> _fontWeightStyle = nullableButtonBasedFontWeightStyleAdapter.fromJson(reader)
          6 -> _letterSpacingStyle = nullableButtonBasedLetterSpacingStyleAdapter.fromJson(reader)
          7 -> _lineHeightStyle = nullableButtonBasedLineHeightStyleAdapter.fromJson(reader)
          8 -> _textColorStyle = nullableButtonBasedTextColorStyleAdapter.fromJson(reader)
          9 -> _heightStyle = nullableButtonBasedHeightStyleAdapter.fromJson(reader)
          10 -> _widthStyle = nullableButtonBasedWidthStyleAdapter.fromJson(reader)
          11 -> _backgroundColorStyle = nullableButtonBasedBackgroundColorStyleAdapter.fromJson(reader)
          12 -> _borderColorStyle = nullableButtonBasedBorderColorStyleAdapter.fromJson(reader)
          13 -> _borderRadiusStyle = nullableButtonBasedBorderRadiusStyleAdapter.fromJson(reader)
          14 -> _borderWidthStyle = nullableButtonBasedBorderWidthStyleAdapter.fromJson(reader)
          -1 -> {
            // Both calls are needed to drop the whole name/value pair; if the value were left
            // unread, the next pass through the loop would hit a value where it expects a name. A
            // reader set to fail on unknown names throws from skipValue instead of skipping it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      // Consuming the closing brace here leaves the reader positioned after this object, so an
      // enclosing adapter can go on reading the next token.
      reader.endObject()
      // The arguments are positional, so their order has to follow the constructor's parameter
      // order. Adding a key means adding a local, a table entry, a branch and an argument here.
      return ButtonCompleteComponentStyle(_paddingStyle, _marginStyle, _justifyStyle,
          _fontFamilyStyle, _fontSizeStyle, _fontWeightStyle, _letterSpacingStyle,
          _lineHeightStyle, _textColorStyle, _heightStyle, _widthStyle, _backgroundColorStyle,
          _borderColorStyle, _borderRadiusStyle, _borderWidthStyle)
  }

  /**
   * A null style is rejected with an exception rather than written as JSON null; callers that need
   * null output should use nullSafe() on this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: ButtonCompleteComponentStyle?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every key is named even when its property is null, and the null is passed on to the
      // delegate. Whether such a name appears in the output is then decided by the writer's
      // serializeNulls setting. These key strings repeat the options table by hand, so a renamed
      // key must be changed in both places, or values written here will be skipped on the next
      // read.
      writer.beginObject()
      writer.name("padding")
      nullableButtonBasedPaddingStyleAdapter.toJson(writer, value_.paddingStyle)
      writer.name("margin")
      nullableButtonBasedMarginStyleAdapter.toJson(writer, value_.marginStyle)
      writer.name("justify")
      nullableButtonBasedJustifyStyleAdapter.toJson(writer, value_.justifyStyle)
      writer.name("fontFamily")
      nullableButtonBasedFontFamilyStyleAdapter.toJson(writer, value_.fontFamilyStyle)
      writer.name("fontSize")
      nullableButtonBasedFontSizeStyleAdapter.toJson(writer, value_.fontSizeStyle)
      writer.name("fontWeight")
      nullableButtonBasedFontWeightStyleAdapter.toJson(writer, value_.fontWeightStyle)
      writer.name("letterSpacing")
      nullableButtonBasedLetterSpacingStyleAdapter.toJson(writer, value_.letterSpacingStyle)
      writer.name("lineHeight")
      nullableButtonBasedLineHeightStyleAdapter.toJson(writer, value_.lineHeightStyle)
      writer.name("textColor")
      nullableButtonBasedTextColorStyleAdapter.toJson(writer, value_.textColorStyle)
      writer.name("height")
      nullableButtonBasedHeightStyleAdapter.toJson(writer, value_.heightStyle)
      writer.name("width")
      nullableButtonBasedWidthStyleAdapter.toJson(writer, value_.widthStyle)
      writer.name("backgroundColor")
      nullableButtonBasedBackgroundColorStyleAdapter.toJson(writer, value_.backgroundColorStyle)
      writer.name("borderColor")
      nullableButtonBasedBorderColorStyleAdapter.toJson(writer, value_.borderColorStyle)
      writer.name("borderRadius")
      nullableButtonBasedBorderRadiusStyleAdapter.toJson(writer, value_.borderRadiusStyle)
      writer.name("borderWidth")
      nullableButtonBasedBorderWidthStyleAdapter.toJson(writer, value_.borderWidthStyle)
      // Closing the object returns the writer to the enclosing context, so the caller can go on
      // writing after this style.
      writer.endObject()
  }
}
