/*
 * Renders an FAQ block: a divider, a title, a bordered box holding two question-and-answer rows
 * split by an inset divider, and a centred footnote below. renderFaqSection builds the outer
 * layout inside 24 dp side padding and calls renderYesNoRow once for each question. Both rows are
 * passed the same "no" answer string. Every string is resolved through AppStrings.getString from
 * an R resource id, and every colour is taken from AppColorPalette against MaterialTheme.colors,
 * so the block follows the active theme.
 */
package app.listings.preview

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.resources.AppStrings
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import com.gardarel.js.R

@Composable
internal fun renderFaqSection() {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.padding(horizontal = 24.dp),
  ) {
    Divider()
    Spacer(modifier = Modifier.height(28.dp))
    Text(
      text = AppStrings.getString(R.string.faq),
      style = AppTypography.titleLarge,
      color = AppColorPalette.textPrimary(MaterialTheme.colors),
    )
    Spacer(modifier = Modifier.height(8.dp))

    // The clip and the border use the same small shape, so anything drawn by the rows is cut to
    // the same rounded corners that the border outlines.
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier =
        Modifier.clip(MaterialTheme.shapes.small)
          .border(
            width = 1.dp,
            color = AppColorPalette.borderColor(MaterialTheme.colors),
            shape = MaterialTheme.shapes.small,
          ),
    ) {
      renderYesNoRow(
        AppStrings.getString(R.string.may_i_live_in_the_space),
        AppStrings.getString(R.string.no),
      )
      // This divider is inset 16 dp to match the row padding, and it uses the border colour so it
      // blends with the box outline.
      Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppColorPalette.borderColor(MaterialTheme.colors),
      )
      renderYesNoRow(
        AppStrings.getString(R.string.may_i_work_in_the_space),
        AppStrings.getString(R.string.no),
      )
    }
    Spacer(modifier = Modifier.height(8.dp))
    // fillMaxWidth is needed for TextAlign.Center to centre the footnote across the whole section;
    // otherwise the text would only be as wide as its own content.
    Text(
      text = AppStrings.getString(R.string.these_are_true_for_every_space_on_neighbor),
      modifier = Modifier.fillMaxWidth(),
      style = AppTypography.bodySmall,
      color = AppColorPalette.textSecondary(MaterialTheme.colors),
      textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(32.dp))
  }
}

/**
 * Lays out the question and the answer on one line. The question takes weight(1f), so it fills the
 * width that is left and wraps if it is long, while the answer keeps its natural width at the
 * trailing edge.
 */
@Composable
private fun renderYesNoRow(question: String, answer: String) {
  Row(
    modifier = Modifier.padding(16.dp),
    horizontalArrangement = Arrangement.Start,
  ) {
    Text(
      text = question,
      modifier = Modifier.weight(1f),
      style = AppTypography.bodyLarge,
      color = AppColorPalette.textSecondary(MaterialTheme.colors),
    )
    Text(
      text = answer,
      style = AppTypography.titleSmall,
      color = AppColorPalette.textSecondary(MaterialTheme.colors),
    )
  }
}
