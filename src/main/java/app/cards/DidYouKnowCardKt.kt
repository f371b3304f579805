/*
 * Draws a dismissible "did you know" card with an illustration that overlaps its top-left corner,
 * and a sentence ending in a tappable "learn more" link. CardBody stacks the bordered, shadowed
 * card and the image in a Box, and places LearnMoreLink inside the card. The close button calls
 * the card data's icon callback. A tap on the link text calls its onClick.
 */
package app.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.resources.stringResource
import app.ui.modifier.coloredShadow
import app.ui.theme.AppColorPalette
import app.ui.theme.CardShadowColor
import app.ui.theme.Typography
import com.gardarel.js.R

@Composable
private fun LearnMoreLink(card: InboxViewModel.HostGuaranteeCardData) {
    val base = Typography.bodyLarge.copy(color = AppColorPalette.primary(MaterialTheme.colors))
    val linkColor = AppColorPalette.accent(MaterialTheme.colors)
    val link = Typography.bodyLarge.copy(color = linkColor)

    val text = buildAnnotatedString {
        // The styles pushed here must be popped in reverse order: paragraph style first in, last
        // out.
        pushStyle(base.toParagraphStyle())
        pushStyle(base.toSpanStyle())
        append(stringResource(R.string.neighbor_provides_1M_liability))
        val learnMore = stringResource(R.string.learn_more)
        // Tag the link text so a click on it can be detected
        val annotation = pushStringAnnotation("learnMore", "learnMore")
        // The try/finally closes the annotation range even if the append throws, so the pops after
        // it still match their pushes.
        try {
            withStyle(link.toSpanStyle()) { append(learnMore) }
        } finally {
            pop(annotation)
        }
        // These two pops close the span style and then the paragraph style. Both cover the whole
        // sentence and the link.
        pop()
        pop()
    }

    ClickableText(
        text = text,
        onClick = { offset ->
            if (text.getStringAnnotations("learnMore", offset, offset).firstOrNull() != null) {
                card.onClick()
            }
        }
    )
}

@Composable
fun CardBody(cardData: InboxViewModel.HostGuaranteeCardData) {
    val colors = MaterialTheme.colors
    Box(
        modifier = Modifier
            .background(AppColorPalette.surface(colors))
            .padding(bottom = 8.dp)
    ) {
        // Modifier order matters here. The 15.2dp top padding comes before the shadow, so the card
        // starts below the Box top and the image can rise above it. The shadow is drawn before the
        // clip, so the clip does not cut it off. The final paddings sit inside the border.
        Column(
            modifier = Modifier
                .padding(top = 15.2.dp)
                .coloredShadow(
                    color = CardShadowColor,
                    blurRadius = 12.dp,
                    cornerRadius = 12.dp,
                    offsetY = 4,
                )
                .clip(RoundedCornerShape(12.dp))
                .background(colors.surface)
                .border(1.dp, AppColorPalette.outline(colors), RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 80dp start padding, plus the column's 16dp, keeps the title clear of the
                // image, which spans 28dp to 84dp.
                Text(
                    modifier = Modifier.padding(start = 80.dp).weight(1f),
                    text = stringResource(R.string.did_you_know),
                    style = Typography.titleSmall,
                    color = AppColorPalette.onSurface(colors),
                )
                // The 8dp offset pushes the button into the card's 16dp right padding.
                IconButton(
                    onClick = cardData.icon,
                    modifier = Modifier.offset(x = 8.dp)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }

            LearnMoreLink(cardData)
        }
        // The image is declared after the Column, so it is drawn on top of the card.
        // ContentScale.None draws the drawable at its own size inside the 56 by 53.18dp bounds.
        Image(
            painterResource(R.drawable.ic_check_mark_on_paper), null,
            Modifier
                .padding(start = 28.dp)
                .width(56.dp)
                .height(53.18.dp),
            contentScale = ContentScale.None
        )
    }
}
