/*
 * Holds a composable lambda that shows the final payout note as centered body text below an 8 dp
 * gap.
 */
package app.reservation.hostend

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import theme.text
import app.ui.theme.AppTypography
import com.gardarel.js.R

object PayoutNoteContent {

  /**
   * The AnimatedVisibilityScope receiver lets this lambda be passed as AnimatedVisibility content.
   * The spacer and text are emitted into the caller's layout.
   */
  val payoutNoteContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {

    Spacer(Modifier.height(8.dp))
    val payoutNoteRES = stringResource(R.string.final_payout_note)

    Text(
      text = payoutNoteRES,
      color = MaterialTheme.colors.text,
      textAlign = TextAlign.Center,
      style = AppTypography.bodyLarge,
    )
  }
}
