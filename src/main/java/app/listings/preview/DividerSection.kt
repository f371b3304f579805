/*
 * Draws a full-width divider, then an empty card with a border and a shadow, with 32 dp of space
 * above and below the card; the divider and the card share the same 24 dp side inset, so their
 * edges line up.
 */
package app.listings.preview

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette

@Composable
internal fun renderDividerSection() {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.padding(),
  ) {
    Divider(modifier = Modifier.padding(horizontal = 24.dp))
    Spacer(Modifier.height(32.dp))

    // The border colour is looked up from the current MaterialTheme colours, so it follows the
    // active theme.
    val borderColor = AppColorPalette.borderColor(MaterialTheme.colors)
    val shape = MaterialTheme.shapes.small
    // The padding comes before the border and the shadow in the modifier chain, so both are drawn
    // inside the 24 dp inset; the content lambda is empty, so nothing is drawn inside the card.
    Card(
      modifier =
        Modifier.fillMaxWidth()
          .padding(horizontal = 24.dp)
          .border(width = 1.dp, color = borderColor, shape = shape)
          .shadow(
            elevation = 8.dp,
            shape = shape,
          )
    ) {}
    Spacer(Modifier.height(32.dp))
  }
}
