/*
 * Draws a rounded, bordered banner, only while the state is Visible, giving the date a smart
 * pricing update applies and a review-changes button. The outer box always fills the width and
 * animates its size. Switching between Hidden and Visible therefore resizes smoothly instead of
 * jumping. The highlighted flag switches both texts from bodyLarge to titleSmall.
 */
package meltafen

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import app.ui.theme.AppTypography
import app.ui.theme.bannerBorder
import components.IconTextButton as ButtonWithChevron
import theme.bannerBackground
import theme.textBannerBody
import com.gardarel.js.R

@Composable
fun MeltaFenBanner(
    state: MeltaFenViewModel.MeltaFenState,
    highlighted: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The Box stays in the layout even when Hidden and just has no children, so animateContentSize
    // can animate the collapse.
    Box(Modifier.fillMaxWidth().animateContentSize()) {
        if (state is MeltaFenViewModel.MeltaFenState.Visible) {
            // The caller's modifier goes on the column, not the outer box. Clip comes before
            // background so the fill follows the 16dp corners, and the padding is applied after
            // the border so it sits inside it. The result is 12dp on each side, 12dp on top and
            // 4dp at the bottom.
            Column(
                modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colors.bannerBackground)
                    .border(1.dp, MaterialTheme.colors.bannerBorder, RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp)
                    .padding(top = 12.dp, bottom = 4.dp),
            ) {
                // The deadline string fills the placeholder in the format resource, so it arrives
                // already formatted by the view model.
                Text(
                    text = stringResource(
                        R.string.smart_pricing_update_will_be_applied_to_your_listings_on_X,
                        state.deadline
                    ),
                    color = MaterialTheme.colors.textBannerBody,
                    style = if (highlighted) {
                        AppTypography.titleSmall
                    } else {
                        AppTypography.bodyLarge
                    }
                )

                // Offset moves where the button is drawn 8dp to the left without changing the
                // space it takes. This leaves 4dp of the column's 12dp side padding before its
                // edge.
                ButtonWithChevron(
                    text = stringResource(R.string.review_changes),
                    onClick = state.onReviewChangesClicked,
                    style = if (highlighted) {
                        AppTypography.titleSmall
                    } else {
                        AppTypography.bodyLarge
                    },
                    modifier = Modifier.offset(x = (-8).dp),
                    icon = painterResource(R.drawable.ic_chevron_right)
                )
            }
        }
    }
}
