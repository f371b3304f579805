package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.Button
import app.resources.getString
import app.ui.theme.AppColorPalette
import app.ui.theme.ColorPalette
import app.ui.theme.Typography
import c2.Composable
import com.gardarel.js.R
import h1.Image
import i3.ContentScale
import app.compose.layout.Column
import app.compose.layout.Row
import app.compose.layout.Spacer
import p2.Alignment
import p3.painterResource
import s2.clip
import v1.Icon
import v1.MaterialTheme
import v1.Text

/**
 * Referral card shown on the inbox: a title with a dismiss button at the top-right, and a
 * gift box image with a button that starts referring.
 *
 * @param modifier [Modifier] applied to the card.
 */
@Composable
fun ReferralCard(
    referralCardData: InboxViewModel.ReferralCardData,
    modifier: Modifier = Modifier,
) {

    // Modifier order matters here. The first bottom padding sits outside clip and background,
    // which leaves a 16dp gap below the card; the later horizontal and bottom paddings fall inside
    // the coloured area. In the dismiss icon, size(48.dp) comes before clickable, so the whole
    // 48dp square takes taps, while the later 10dp padding shrinks only the drawn glyph, to 28dp.
    // The title's weight(1f) takes whatever row width is left beside that 48dp icon. In the lower
    // row the Spacer's weight pushes the button to the end, bottom-aligned against the 95dp
    // cropped image. No top padding is set, so the 48dp icon row sets the card's top spacing.
    Column(
        modifier = modifier
            .padding(bottom = 16.dp)
            .clip(MaterialTheme.shapes.extraSmall)
            .background(
                AppColorPalette.themedColor(
                    MaterialTheme.colorScheme,
                    ColorPalette.cardBackground,
                    ColorPalette.cardBackgroundAlt
                )
            )
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {

        // The top part of the card contains title and dismiss button
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Title
            Text(
                text = getString(R.string.refer_a_friend_and_each_get_50),

                // Weight
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),

                color = ColorPalette.cardContent,
                style = Typography.titleLarge
            )

            // Dismiss button
            Icon(
                painter = painterResource(R.drawable.ic_close_bold),
                contentDescription = getString(R.string.dismiss_referral_card),

                // Size
                modifier = Modifier
                    .size(48.dp)

                    // Click action
                    .clickable(
                        onClick = {
                            referralCardData.onDismiss()
                        }
                    )
                    .padding(all = 10.dp),

                tint = ColorPalette.cardContent
            )
        }

        // The card content: a gift box image and the button that starts referring
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {

            // Gift box image
            Image(
                painter = painterResource(R.drawable.il_referral_gift_box_1_2_star),
                contentDescription = null,
                modifier = Modifier.width(95.dp),
                contentScale = ContentScale.Crop
            )

            // Pushes the button to the end of the row
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // Start referring button with icon
            Button(
                onClick = { referralCardData.onStartReferring() },

                // Modifier and text styling
                modifier = Modifier.align(Alignment.Bottom),
                text = getString(R.string.start_referring),
                textStyle = Typography.bodyLarge,

                // Icon styling
                iconPainter = painterResource(R.drawable.ic_send),

                // Colors
                foregroundColor = AppColorPalette.buttonForeground(MaterialTheme.colorScheme),
                backgroundColor = AppColorPalette.buttonBackground(MaterialTheme.colorScheme)
            )
        }
    }
}
