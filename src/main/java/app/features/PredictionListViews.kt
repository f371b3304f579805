/*
 * Shows the search predictions in an overlay that animates in and out with a single visibility
 * flag. PredictionList stacks a surface-coloured spacer of fabBottomOffset height above a
 * scrolling list of entries. Both animate on the same flag, so they appear and disappear together.
 * Each row is drawn by PredictionItem, which clears focus and then passes its entry to the
 * caller's click handler.
 */
package app.features

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.search.PredictionEntry
import app.search.PredictionsState
import app.compose3.HorizontalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.iconBackgroundColor
import app.ui.theme.iconTintColor
import app.ui.theme.listTextColor
import app.ui.theme.Typography
import com.gardarel.js.R

/** Predictions overlay and row rendering. */
object PredictionListViews {

  /**
   * state may be null. With the default fabBottomOffset of 0dp the spacer has no height, so only
   * the list is visible.
   */
  @Composable
  fun PredictionList(
    showPredictions: Boolean,
    onPredictionClicked: (PredictionEntry) -> Unit,
    state: PredictionsState?,
    focusManager: FocusManager,
    fabBottomOffset: Dp = 0.dp
  ) {
    Column {
      // The spacer only fades, without any size animation, so it keeps its full height while the
      // list below expands or shrinks.
      AnimatedVisibility(
        visible = showPredictions,
        enter = fadeIn(),
        exit = fadeOut()
      ) {
        Spacer(
          Modifier
            .height(fabBottomOffset)
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
        )
      }
      // The list expands from the top and shrinks toward the top, so it grows downward from just
      // under the spacer.
      AnimatedVisibility(
        visible = showPredictions,
        enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
        exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
      ) {
        val predictions = state?.predictions
        // A null state or a null predictions list leaves this block empty. An empty list still
        // draws a full-size surface background with no rows.
        if (predictions != null) {
          LazyColumn(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
            // No key is passed, so rows are matched by their position in the list.
            items(predictions) { prediction ->
              PredictionItem(focusManager, onPredictionClicked, prediction)
            }
          }
        }
      }
    }
  }

  @Composable
  fun PredictionItem(
    focusManager: FocusManager,
    predictionListItemClickAction: (PredictionEntry) -> Unit,
    predictionEntry: PredictionEntry
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable {
          // Focus is cleared before the callback runs, so the field that held focus has already
          // lost it when the selection is handled.
          focusManager.clearFocus()
          predictionListItemClickAction(predictionEntry)
        }
        .padding(horizontal = 16.dp, vertical = 12.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Draws a 40dp icon tile. Clipping before the background makes the fill follow the small
      // shape of the theme.
      Box(
        modifier = Modifier
          .size(40.dp)
          .clip(MaterialTheme.shapes.small)
          .background(AppColorPalette.iconBackgroundColor(MaterialTheme.colors))
      ) {
        // The pin icon has a null content description, so it is treated as decorative and the
        // title text carries the meaning.
        Icon(
          painter = painterResource(R.drawable.ic_location_pin),
          contentDescription = null,
          modifier = Modifier.align(Alignment.Center),
          tint = AppColorPalette.iconTintColor(MaterialTheme.colors)
        )
      }
      HorizontalSpacer(16.dp)
      // The text column takes the remaining width after the 40dp tile and the 16dp spacer. The
      // title and subtitle share a colour but use different type styles.
      Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = predictionEntry.title, color = AppColorPalette.listTextColor(MaterialTheme.colors), style = Typography.titleMedium)
        Text(text = predictionEntry.subtitle, color = AppColorPalette.listTextColor(MaterialTheme.colors), style = Typography.bodySmall)
      }
    }
  }
}
