/*
 * Callable styling the DateField's date label through TextViewStyler with a
 * TextBasedComponentStyle rebuilt from the date's d value, skipping when that is null.
 */
package app.imagefactory

import bindings.DateField
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.TextBasedComponentStyle
import app.ui.styling.TextViewStyler

class DateLabelStyler(
  val date: UiComponent.InputDate,
  val binding: DateField,
) : (() -> Unit) {
  override operator fun invoke() {
    // Six attributes are copied from b(); for font family, letter spacing and text color the c
    // entry wins and b is the fallback, while three constructor slots stay null.
    date.d?.let { day ->
      TextViewStyler.apply(
        binding.dateLabel,
        day.b().let { style ->
          TextBasedComponentStyle(
            null,
            null,
            AttributeStyles.TextBasedFontFamilyStyle(style.d?.c ?: style.d?.b),
            AttributeStyles.TextBasedFontSizeStyle(style.e?.c),
            AttributeStyles.TextBasedFontWeightStyle(style.f?.c),
            AttributeStyles.TextBasedLetterSpacingStyle(style.g?.c ?: style.g?.b),
            AttributeStyles.TextBasedLineHeightStyle(style.h?.c),
            AttributeStyles.TextBasedTextColorStyle(style.i?.c ?: style.i?.b),
            null,
          )
        },
      )
    }
  }
}
