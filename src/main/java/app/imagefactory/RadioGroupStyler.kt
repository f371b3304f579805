/*
 * Styles a radio group's option button and its error text from one style object, then tints the
 * button. The text-based style goes to the button, while a second style goes to the error view,
 * built from the secondary font family, size and weight and the second letter spacing, line height
 * and text color values. The tint is derived from the button's text color once styling is done.
 */
package app.imagefactory

import android.content.res.ColorStateList
import app.ui.styling.TextViewStyler
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.TextBasedComponentStyle
import y4.d_2
import z10.RadioButtonHolder
import z10.RadioGroupHolder

internal class RadioGroupStyler(
    private val radioGroup: UiComponent.InputRadioGroup,
    private val buttonHolder: RadioButtonHolder,
    private val labelHolder: RadioGroupHolder,
) : () -> Unit {
    override fun invoke() {
        radioGroup.style?.textBasedStyle()?.let { textViewStyle ->
            TextViewStyler.applyTextViewStyles(buttonHolder.root, textViewStyle)
        }

        // Every wrapper receives null when its source value is missing, so the error view still
        // gets a style object even if no secondary values are set.
        radioGroup.style?.let { radioButtonStyle ->
            val errorTextViewStyle =
                TextBasedComponentStyle(
                    fontFamilyStyle =
                        AttributeStyles.TextBasedFontFamilyStyle(radioButtonStyle.fontFamily?.secondaryFontFamily),
                    fontSizeStyle =
                        AttributeStyles.TextBasedFontSizeStyle(radioButtonStyle.fontSize?.secondaryFontSize),
                    fontWeightStyle =
                        AttributeStyles.TextBasedFontWeightStyle(radioButtonStyle.fontWeight?.secondaryFontWeight),
                    letterSpacingStyle =
                        AttributeStyles.TextBasedLetterSpacingStyle(radioButtonStyle.letterSpacing?.second),
                    lineHeightStyle =
                        AttributeStyles.TextBasedLineHeightStyle(radioButtonStyle.lineHeight?.second),
                    textColorStyle =
                        AttributeStyles.TextBasedTextColorStyle(radioButtonStyle.textColor?.second),
                )
            TextViewStyler.applyTextViewStyles(labelHolder.radioGroupError, errorTextViewStyle)
        }

        // Runs after the text style above so currentTextColor reflects any applied color; it runs
        // even when the group has no style, passing that color and 150 to d_2.f.
        buttonHolder.root.buttonTintList = ColorStateList.valueOf(
            d_2.f(buttonHolder.root.currentTextColor, 150),
        )
    }
}
