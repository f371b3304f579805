/*
 * Builds the Compose cards for the assessment screens. TitledSection draws a bordered Card and can
 * place a checkmark badge over its top edge. Inside the card, LabeledCard stacks these parts in
 * order: an optional animated banner, a centred icon, the title, the subtitle, the caller's
 * content, and then either a footer button or a bottom gap. The banner's visibility and dismiss
 * action come from the NewBannerData passed in. toContentColor maps each indicator severity to a
 * theme colour.
 */
package app.assessment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.viewmodel.TopHostViewModel
import app.di.viewmodel.TopHostViewModel.ScreenItem.IndicatorColor
import androidx.compose.material.TextButton
import androidx.compose.ui.res.stringResource
import app.ui.theme.ActionButtonData
import app.ui.theme.amber200
import app.ui.theme.amber50
import app.ui.theme.badgeBackground
import theme.bannerBackground
import app.ui.theme.bannerBorder
import app.ui.theme.bannerText
import app.ui.theme.cardBorder
import app.ui.theme.contentPrimary
import app.ui.theme.contentSecondary
import app.ui.theme.errorContent
import app.ui.theme.highlightText
import app.ui.theme.labelTextStyle
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle
import app.compose3.spToDp
import com.gardarel.js.R

/**
 * Shows the banner while banner.visible is true, expanding in and shrinking out. The close button
 * only calls banner.dismissAction, so the panel hides only when that action makes visible false.
 */
@Composable
fun AnimatedInfoPanel(banner: TopHostViewModel.NewBannerData): Unit =
    AnimatedVisibility(
        visible = banner.visible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.bannerBackground)
                .border(1.dp, MaterialTheme.colors.bannerBorder, RoundedCornerShape(8.dp))
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.new_str),
                    color = MaterialTheme.colors.highlightText,
                    style = labelTextStyle
                )

                // Takes up all leftover row width, which pushes the close button to the far end of
                // the row.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                IconButton(
                    onClick = { banner.dismissAction() },
                    modifier = Modifier
                        .size(spToDp(24.sp))
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            }
            Text(
                text = banner.text,
                color = MaterialTheme.colors.bannerText,
                style = labelTextStyle
            )
        }

        // This gap sits inside AnimatedVisibility, so it leaves together with the banner and no
        // empty 8dp remains once the banner is hidden.
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
    }

// Checkmark badge pinned to the top end corner of the enclosing box.
@Composable
fun BoxScope.CheckmarkRow(): Unit =
    Box(
        modifier = Modifier
            .padding(end = 16.dp)
            .size(34.dp)
            .align(Alignment.TopEnd)
    ) {
        // This 25dp disc sits centred behind the 34dp icon and fills the inside of the check glyph
        // with the badge background colour.
        Spacer(
            modifier = Modifier
                .size(25.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colors.badgeBackground)
                .align(Alignment.Center)
        )
        Icon(
            painter = painterResource(R.drawable.ic_check_circle_fill_bold),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = MaterialTheme.colors.contentPrimary
        )
    }

/**
 * The card is pushed down 17dp, and the 34dp badge box is aligned to the Box's top end. For
 * example, the badge spans 0 to 34dp while the card starts at 17dp, so the badge's centre lies on
 * the card's top border.
 */
@Composable
fun TitledSection(
    iconId: Int,
    title: String,
    subtitle: String,
    footer: ActionButtonData?,
    isInformation: Boolean,
    banner: TopHostViewModel.NewBannerData?,
    content: @Composable ColumnScope.() -> Unit
): Unit =
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The border uses MaterialTheme.shapes.small, so its outline follows the Card's default
        // shape.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 17.dp)
                .border(1.dp, MaterialTheme.colors.cardBorder, MaterialTheme.shapes.small)
        ) {
            // Arguments are positional, and LabeledCard takes content before banner and footer,
            // which is a different order from this function's own parameters.
            LabeledCard(iconId, title, subtitle, content, banner, footer)
        }
        // The badge is declared after the Card, so Box draws it on top of the card.
        if (isInformation) {
            CheckmarkRow()
        }
    }

/**
 * animateContentSize makes the column's height change smoothly, for example when the banner
 * collapses.
 */
@Composable
fun LabeledCard(
    iconId: Int,
    title: String,
    subtitle: String,
    content: @Composable ColumnScope.() -> Unit,
    banner: TopHostViewModel.NewBannerData?,
    footer: ActionButtonData?
): Unit =
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .padding(bottom = 4.dp)
            .animateContentSize()
    ) {
        // A null banner leaves out the panel entirely. A non-null banner that is not visible still
        // goes through AnimatedVisibility and collapses to zero height.
        if (banner != null) {
            AnimatedInfoPanel(banner)
        }
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp)
                .size(32.dp)
                .align(Alignment.CenterHorizontally),
            tint = MaterialTheme.colors.contentPrimary
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
            style = titleTextStyle
        )

        Spacer(
            modifier = Modifier
                .height(4.dp)
        )
        Text(
            text = subtitle,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.contentSecondary,
            textAlign = TextAlign.Center,
            style = subtitleTextStyle
        )
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
        // Caller content runs in this ColumnScope, so it can use Column modifiers such as align.
        content()
        // With a footer, the space below the content is 2dp, then the button, then 8dp, plus the
        // column's 4dp bottom padding. Without one it is 16dp plus 4dp, which is 20dp.
        if (footer != null) {
            Spacer(
                modifier = Modifier
                    .height(2.dp)
            )
            // When footer.isEnabled is false the button is shown but ignores taps.
            TextButton(onClick = footer.onClick, modifier = Modifier.fillMaxWidth(), enabled = footer.isEnabled) { Text(footer.text) }
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
        } else {
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
        }
    }

/**
 * Used as an expression with no else branch, so any new IndicatorColor case fails to compile until
 * it is mapped here.
 */
@Composable
fun IndicatorColor.toContentColor(): Color =
    when (this) {
        IndicatorColor.NeutralIndicator -> MaterialTheme.colors.highlightText
        IndicatorColor.ErrorIndicator -> MaterialTheme.colors.errorContent
        // The warning colour depends on the theme: amber50 in a light palette and amber200 in a
        // dark one.
        IndicatorColor.WarningIndicator -> if (MaterialTheme.colors.isLight) amber50 else amber200
        IndicatorColor.SuccessIndicator -> MaterialTheme.colors.contentPrimary
    }
