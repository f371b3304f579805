package app.reservation.hostend

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.layout.SpacerComposable
import app.compose.res.ComposeStrings
import app.ui.components.ComposableText
import app.ui.components.LocalThemeColors
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import com.gardarel.js.R

object PayoutNoteContent {

  /**
   * The AnimatedVisibilityScope receiver lets this lambda serve as AnimatedVisibility content. The
   * 8dp spacer separates the centered note from whatever is above it.
   */
  val payoutNoteContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {

    SpacerComposable(Modifier.height(8.dp))
    val payoutNoteRES = ComposeStrings.getString(R.string.final_payout_note)

    ComposableText(
      text = payoutNoteRES,
      color = AppColorPalette.textColor(LocalThemeColors.current),
      textAlign = TextAlign.Center,
      style = AppTypography.bodyLarge,
    )
  }
}
