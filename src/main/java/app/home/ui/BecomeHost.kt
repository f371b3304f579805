/*
 * Renders a call-to-action column inset 24dp horizontally: a headline in displayMedium, a subtitle
 * in titleMedium, then a full-width button. Both texts take the palette's text color for the
 * current Material color scheme. The button passes its click straight to the caller's lambda, so
 * the section holds no state of its own.
 */
package app.home.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.button.drawButton
import app.compose3.VerticalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.textColor
import com.gardarel.js.R

@Composable
fun becomeHostSection(
    tappedOnBecomeAHostButton: () -> Unit
) = Column(
    modifier = Modifier.padding(horizontal = 24.dp)
) {
    Text(
        text = stringResource(id = R.string.turn_the_space_you_already_have_into_cash),
        color = AppColorPalette.textColor(MaterialTheme.colorScheme),
        style = Typography.displayMedium
    )
    VerticalSpacer(4.dp)
    Text(
        text = stringResource(id = R.string.post_for_free_today),
        color = AppColorPalette.textColor(MaterialTheme.colorScheme),
        style = Typography.titleMedium
    )
    // The gap before the button is 8dp, double the 4dp between headline and subtitle.
    VerticalSpacer(8.dp)
    // Full width here is the column's width less the 24dp padding on each side.
    drawButton(
        onClick = tappedOnBecomeAHostButton,
        text = stringResource(id = R.string.become_a_neighbor_host),
        modifier = Modifier.fillMaxWidth(),
        textStyle = Typography.titleLarge
    )
}
