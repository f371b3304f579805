/*
 * Draws a five-star rating from a float and wraps it in a titled card. RatingBar splits the rating
 * into one fill amount per star and hands each amount to StarIcons. StarIcons layers a clipped
 * filled star under an outline star. RatingCard takes the rating, color and requirement state from
 * its item and passes them to TitledSection. The card shows the bar, then the rating as a
 * one-decimal number, then an uppercase label.
 */
package app.assessment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.viewmodel.TopHostViewModel.ScreenItem.RatingCardItem
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.util.FractionClipShape
import app.ui.theme.outlineColor
import app.ui.theme.accentColor
import app.ui.theme.textColor
import com.gardarel.js.R

@Composable
fun RatingBar(
    rating: Float,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The divider takes the palette's outline color rather than the star color, so by default it
    // matches the star outlines.
    val borderColorStyle = AppColorPalette.outlineColor(MaterialTheme.colors)
    Row (
        modifier = modifier.height(38.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        (0..4).forEach { starIdx ->
            if (starIdx == 4) {
                // The divider is placed only before the fifth star (index 4), so the last star
                // sits apart from the first four behind a thin full-height line.
                Divider(
                    modifier =
                        Modifier
                            .width(2.5.dp)
                            .fillMaxHeight()
                            .background(borderColorStyle)
                            .align(alignment = Alignment.CenterVertically)
                )
            }
            // Each star gets the part of the rating left at its position, clamped to 0..1. A
            // rating of 3.4 gives 1, 1, 1, 0.4 and 0 for the five stars, since 3.4 - 4 is negative
            // and clamps to 0.
            StarIcons(
                value = (rating - starIdx).coerceIn(0f, 1f),
                modifier = Modifier.fillMaxHeight(),
                fillColor = color
            )
        }
    }
}

@Composable
fun StarIcons(
    value: Float,
    modifier: Modifier = Modifier,
    outlineColor: Color = AppColorPalette.outlineColor(MaterialTheme.colors),
    fillColor: Color = AppColorPalette.accentColor(MaterialTheme.colors)
) {
    // aspectRatio(1f) makes each box as wide as the height it is given, so every star is square at
    // the bar's height. The fill fraction passed to FractionClipShape maps value 0..1 linearly
    // onto 0.22..0.78, so a value of 0.4 gives 0.22 + 0.56 × 0.4 = 0.444.
    Box(
        modifier =
            modifier
                .aspectRatio(1.0f),
        contentAlignment = Alignment.TopStart
    ) {
        // The filled star is clipped to the part that matches the partial value
        Icon(
            painter = painterResource(R.drawable.ic_star_fill),
            contentDescription = "Star",
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(
                        FractionClipShape(0.22f + (0.78f - 0.22f) * value)
                    )
                    .padding(1.dp),
            tint = fillColor
        )

        // This outline is drawn after the filled star, so it sits on top. It takes the fill color
        // only for a full star, so partly filled and empty stars keep the outline color.
        Icon(
            painter = painterResource(R.drawable.ic_star),
            contentDescription = "Star",
            modifier = Modifier.fillMaxSize(),
            tint = if (value >= 1.0f) fillColor else outlineColor
        )
    }
}

@Composable
fun RatingCard(
    item: RatingCardItem
) {
    // The requirement flag is passed as isInformation. The rating appears both as stars and as
    // text formatted to one decimal with the default locale, so 4.27 becomes 4.3.
    TitledSection(
        iconId = R.drawable.ic_star,
        title = stringResource(R.string.rating_title),
        subtitle = item.subtitle,
        footer = item.actionButton,
        isInformation = item.requirementMet,
        banner = null,
        content = {
            Spacer(modifier = Modifier.height(12.dp))
            RatingBar(
                rating = item.overallRating,
                color = item.indicatorColor.toContentColor(),
                modifier = Modifier
                    .height(38.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "%.1f".format(item.overallRating),
                color = AppColorPalette.textColor(MaterialTheme.colors),
                style = Typography.displayMedium
            )
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.overall).uppercase(),
                color = AppColorPalette.textColor(MaterialTheme.colors),
                style = Typography.bodyLarge
            )
        },
    )
}
