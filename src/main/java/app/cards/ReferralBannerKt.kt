/*
 * Draws a dismissible referral promotion banner as a full-width rounded row holding an
 * illustration, a one-line-or-more message and a close button. A tap anywhere on the row goes to
 * onBannerClicked, while the close icon goes to onDismissClicked, so the caller owns both
 * reactions and any state that hides the banner. Background, border and text colors are looked up
 * in AppColorPalette from the current MaterialTheme.colors, so the banner follows the active
 * theme.
 */
package app.cards

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.layout.HorizontalSpacer
import app.ui.theme.AppColorPalette
import app.theme.titleSmall
import com.gardarel.js.R

@Composable
fun ReferralBanner(
    onBannerClicked: () -> Unit,
    onDismissClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clip comes before background and clickable, so the fill and the
    // press ripple stay inside the 12dp corners. The border is drawn on the full rounded outline.
    // Padding comes last, so only the children are inset by 16dp and 12dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .animateContentSize()
            .background(color = AppColorPalette.bannerBackground(colors = MaterialTheme.colors))
            .clickable { onBannerClicked() }
            .border(1.dp, AppColorPalette.bannerBorder(colors = MaterialTheme.colors), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The illustration is decorative, so a null contentDescription leaves it out of
        // accessibility output.
        Image(
            painter = painterResource(R.drawable.il_referral_money_bundle_wings),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        // Keeps a fixed 16dp gap between the illustration and the message.
        HorizontalSpacer(16.dp)
        // weight(1f) gives the text all width left after the image, spacer and button, so long
        // copy wraps rather than pushing the close button out of the row.
        Text(
            text = stringResource(R.string.earn_up_to_dollar_1000_on_every_referral),
            modifier = Modifier.weight(1f, fill = true),
            color = AppColorPalette.textPrimary(colors = MaterialTheme.colors),
            style = titleSmall,
        )
        // The button handles its own taps, so dismissing does not also fire the row's
        // onBannerClicked.
        IconButton(onClick = { onDismissClicked() }, modifier = Modifier.size(24.dp)) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
            )
        }
    }
}
