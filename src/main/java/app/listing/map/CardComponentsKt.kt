/*
 * Builds the listing card for the search map, and its parts, with Jetpack Compose. SelectedCard
 * finds the chosen marker item in the search state and slides a PaddedCard in from the bottom.
 * PaddedCard wraps CardItem in insets, a shadow and rounded corners. CardItem puts a fixed-width
 * Thumbnail, with a host or rating pill on top, beside a Carousel. The Carousel stacks CardContent
 * (vehicle text and promotion tags) over CardFooter (location and top host badge), and caps the
 * content height by the footer height it measured last. The price labels depend on which PriceInfo
 * subtype the item carries.
 */
package app.listing.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.gardarel.js.R
import app.button.AnimatedAvatar
import app.compose3.HostBadge
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.coloredShadow
import app.compose3.fadeAlpha
import app.compose3.isInPreview
import com.gardarel.appresources.material2.helpers.pxToDp
import app.compose3.spToDp
import app.listing4.ListingCardMapper.ListingResultCardItem
import app.listing4.ListingCardMapper.PriceInfo
import androidx.compose.ui.res.stringResource as getString
import app.search.SearchViewModel.SearchResultState
import app.features.ComponentMeasurement
import app.ui.theme.AppColorPalette
import app.ui.theme.ShadowColor
import app.ui.theme.badgeBackground
import app.ui.theme.badgeText
import app.ui.theme.discountBorder
import app.ui.theme.discountPrice
import app.ui.theme.discountText
import app.ui.theme.instantApprovalIcon
import app.ui.theme.instantApprovalText
import app.ui.theme.locationIcon
import app.ui.theme.locationText
import app.ui.theme.priceSeparator
import app.ui.theme.ratingStar
import app.ui.theme.topHostBackground
import app.ui.theme.Typography

/**
 * One card row. The Thumbnail has a fixed 115 dp width, the spacer takes 8 dp, and the Carousel's
 * fillMaxWidth takes whatever width is left. The 86 dp passed as cornerRadius sets the row height
 * in both children, so change it in both places together.
 */
@Composable
fun CardItem(
    cardItem: ListingResultCardItem,
    modifier: Modifier = Modifier,
) {
    // Compose applies modifiers from the outside in. A caller's clip therefore also bounds the
    // background and the click ripple. The 8 dp padding sits inside the clickable area, so taps on
    // the padding still call onClick. animateContentSize smooths changes in height, for example
    // when a different item is shown.
    Row(
        modifier = modifier
            .animateContentSize()
            .background(color = MaterialTheme.colors.surface)
            .clickable { cardItem.onClick() }
            .padding(8.dp),
    ) {
        Thumbnail(cardItem = cardItem, cornerRadius = 86.dp)
        HorizontalSpacer(8.dp)
        Carousel(cardItem = cardItem, cornerRadius = 86.dp)
    }
}

/**
 * Shows the card for the map marker whose listingId equals selectedId. If the state is null,
 * selectedId is null or no item matches, selectedItem is null and the card stays hidden even when
 * isVisible is true.
 */
@Composable
fun SelectedCard(
    state: SearchResultState?,
    selectedId: Int?,
    cornerRadius: Float,
    componentMeasurement: ComponentMeasurement,
    isVisible: Boolean,
    modifier: Modifier = Modifier
) {
    val selectedItem = state?.mapMarkerItems?.find { it.listingId == selectedId }

    BoxWithConstraints(
        modifier = modifier.alpha(fadeAlpha(cornerRadius, 0.1f, 0f))
    ) {
        // The offset lambdas return the card's full height, so the card enters from just below its
        // own bottom edge and leaves the same way.
        AnimatedVisibility(
            visible = isVisible && selectedItem != null,
            enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
            exit = fadeOut() + slideOutVertically(targetOffsetY = { it })
        ) {
            // The visible condition does not make selectedItem non-null inside this lambda, so the
            // content needs its own null check.
            selectedItem?.let { item ->
                PaddedCard(cardItem = item, componentMeasurement = componentMeasurement)
            }
        }
    }

}

/**
 * Stacks the vehicle line above the promotion tags. The caller's modifier, which carries the
 * height cap from Carousel, applies to both.
 */
@Composable
fun CardContent(
    cardItem: ListingResultCardItem,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Vehicle(
            cardItem = cardItem
        )
        Promotion(
            cardItem = cardItem
        )
    }
}

/**
 * Splits the given height between the content and the footer. The footer is measured on each
 * layout pass and its height is stored in the state called width. On the first composition that
 * value is 0, so the content may use the full 86 dp until the footer reports its size. For
 * example, a footer of 30 dp leaves the content at most 56 dp.
 */
@Composable
fun Carousel(
    cardItem: ListingResultCardItem,
    cornerRadius: Dp
) {
    val (width, setWidth) = remember { mutableIntStateOf(0) }
    // The content may only use the height left over by the measured footer.
    val contentMaxHeight = cornerRadius - pxToDp(width)

    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        CardContent(
            cardItem = cardItem,
            modifier = Modifier.heightIn(max = contentMaxHeight)
        )
        // onSizeChanged reports pixels, and the height (not the width) is stored. Updating this
        // state recomposes the Carousel with the new cap.
        CardFooter(
            cardItem = cardItem,
            modifier = Modifier
                .onSizeChanged { setWidth(it.height) }
        )
    }
}

/**
 * A pin icon followed by the location text. A null location shows an empty text, but the icon is
 * still drawn.
 */
@Composable
fun Location(
    cardItem: ListingResultCardItem,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon size is the bodySmall line height converted to dp, so the pin is as tall as one
        // line of the text beside it.
        Icon(
            painter = painterResource(id = R.drawable.ic_location_pin),
            contentDescription = null,
            modifier = Modifier.size(spToDp(Typography.bodySmall.lineHeight)),
            tint = AppColorPalette.locationIcon(MaterialTheme.colors),
        )
        Text(
            text = cardItem.location ?: "",
            color = AppColorPalette.locationText(MaterialTheme.colors),
            style = Typography.bodySmall
        )
    }
}

/**
 * A fixed 115 dp wide image, cropped to fill the box and clipped to 12 dp corners, with the
 * Details pill drawn over its top-left corner. Box stacks its children in order, so Details lies
 * above the image.
 */
@Composable
fun Thumbnail(
    cardItem: ListingResultCardItem,
    cornerRadius: Dp,
) {
    Box(
        modifier = Modifier
            .height(cornerRadius)
            .width(115.dp)
            .clip(RoundedCornerShape(12.dp))
    ) {
        // Previews show a bundled illustration instead of loading the photo.
        val painter = if (isInPreview()) {
            painterResource(id = R.drawable.il_nbr_lady_with_boxes)
        } else {
            rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(cardItem.photos?.getOrNull(0))
                    .crossfade(true)
                    .build()
            )
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Details(cardItem = cardItem, modifier = Modifier.align(Alignment.TopStart))
    }
}

/**
 * A pill with the host avatar and then either a star with the review text or the host name.
 */
@Composable
fun Details(
    cardItem: ListingResultCardItem,
    modifier: Modifier,
) {
    // The outer padding keeps the pill off the photo's edges, and the clip and background then
    // shape the pill itself. The inner padding adds 2 dp on every side plus 8 dp more at the end.
    // IntrinsicSize.Min makes the row only as tall as its tallest child needs.
    Row(
        modifier = modifier
            .padding(
                start = 4.dp,
                top = 4.dp,
                end = 4.dp
            )
            .clip(CircleShape)
            .background(MaterialTheme.colors.badgeBackground.copy(alpha = 0.9f))
            .padding(2.dp)
            .padding(end = 8.dp)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedAvatar(cardItem.hostProfile, modifier = Modifier.size(20.dp))
        // A non-null rating wins even when it is blank. The new-listing text is chosen only when
        // rating is null and newListingBadge is true.
        val review = when {
            cardItem.rating != null -> {
                cardItem.rating
            }

            cardItem.newListingBadge -> {
                getString(R.string.new_space)
            }

            else -> null
        }

        // A blank rating reaches this check and shows the host name. So a blank rating hides the
        // new-listing text even when newListingBadge is true.
        if (review.isNullOrBlank()) {
            HorizontalSpacer(4.dp)

            Text(
                text = cardItem.hostName,
                color = MaterialTheme.colors.badgeText,
                maxLines = 1,
                style = Typography.bodyMedium
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_star_fill),
                contentDescription = null,
                modifier = Modifier
                    .size(spToDp(Typography.bodyMedium.lineHeight)),
                tint = MaterialTheme.colors.ratingStar,
            )
            Text(
                text = review,
                color = MaterialTheme.colors.badgeText,
                maxLines = 1,
                style = Typography.bodyMedium
            )
        }
    }
}

/**
 * One text line, up to two lines long, with the size in semibold followed by the type. When
 * canStoreVehicle is true it is preceded by a vehicle icon sized to the bodyLarge line height.
 */
@Composable
fun Vehicle(
    cardItem: ListingResultCardItem,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (cardItem.canStoreVehicle) {
            Icon(
                painter = painterResource(id = R.drawable.ic_vehicle_suv),
                contentDescription = null,
                modifier = Modifier.size(spToDp(Typography.bodyLarge.lineHeight)),
                tint = AppColorPalette.textPrimary(MaterialTheme.colors),
            )
            HorizontalSpacer(4.dp)
        }
        val textStyle = Typography.bodyLarge.copy(color = AppColorPalette.textPrimary(MaterialTheme.colors))
        Text(
            text = buildAnnotatedString {
                // The paragraph style and the span style are pushed together and popped together
                // below. The two pop calls must match these two pushes, or the builder's style
                // stack is left unbalanced.
                pushStyle(textStyle.toParagraphStyle())
                pushStyle(textStyle.toSpanStyle())
                // Only the size text gets the FontWeight.SemiBold weight. The space and the type use the
                // outer span style.
                withStyle(Typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold).toSpanStyle()) {
                    append(cardItem.size)
                }
                append(" ")
                append(cardItem.type)
                pop()
                pop()
            },
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Typography.bodyLarge
        )
    }
}

/**
 * Tags that wrap onto new lines when they don't fit, with 8 dp between items in a line and no gap
 * between lines. The price label always comes first. The discount tag is added only for a
 * first-month discounted price, and the quick move-in tag only when quickMoveIn is true.
 */
@Composable
fun Promotion(
    cardItem: ListingResultCardItem,
) {
    FlowRow(
        mainAxisAlignment = MainAxisAlignment.Start,
        mainAxisSpacing = 8.dp,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = 0.dp,
    ) {
        StatusLabel(cardItem = cardItem)
        if (cardItem.priceInfo is PriceInfo.FirstMonthDiscountedPrice) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colors.surface)
                    .border(
                        1.dp,
                        AppColorPalette.discountBorder(MaterialTheme.colors),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                Text(
                    text = getString(R.string._50_off),
                    color = AppColorPalette.discountText(MaterialTheme.colors),
                    style = Typography.bodySmall
                )
            }
        }
        if (cardItem.quickMoveIn) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_lightning),
                    contentDescription = null,
                    modifier = Modifier.size(spToDp(18.sp)),
                    tint = AppColorPalette.instantApprovalIcon(MaterialTheme.colors)
                )
                Text(
                    text = getString(R.string.quick_move_in),
                    color = AppColorPalette.instantApprovalText(MaterialTheme.colors),
                    style = Typography.bodySmall
                )
            }
        }
    }
}

/**
 * The location line is always shown. The top host badge, with a 2 dp gap above it, appears only
 * when topHostBadge is true. Carousel measures this whole column to cap the content above it.
 */
@Composable
fun CardFooter(
    cardItem: ListingResultCardItem,
    modifier: Modifier
) {

    Column(
        modifier = modifier,
    ) {
        Location(cardItem = cardItem)
        if (cardItem.topHostBadge) {
            VerticalSpacer(2.dp)
            TopHostBadge()
        }
    }
}

/**
 * A rounded pill holding the host badge icon, sized to 18 sp in dp, and the top host text.
 */
@Composable
fun TopHostBadge(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(AppColorPalette.topHostBackground(MaterialTheme.colors))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HostBadge(
            modifier = Modifier
                .size(spToDp(18.sp))
        )
        Text(
            text = getString(R.string.top_host),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.bodyMedium
        )
    }
}

/**
 * Places CardItem above the area given by peekHeightValue and 16 dp in from each side. The
 * paddings come before the shadow and the clip, so the shadow is drawn in the inset card area, and
 * the clip comes after the shadow, so it rounds the card but not its shadow.
 */
@Composable
fun PaddedCard(
    cardItem: ListingResultCardItem,
    componentMeasurement: ComponentMeasurement
) {
    CardItem(
        cardItem = cardItem,
        modifier = Modifier
            .padding(bottom = componentMeasurement.peekHeightValue)
            .padding(horizontal = 16.dp)
            .padding(top = 5.dp)
            .coloredShadow(ShadowColor, 0.2f, 20.dp, 15.dp, 5.dp)
            .clip(RoundedCornerShape(20.dp))
    )
}


/**
 * Draws the price for the two handled PriceInfo subtypes. Any other value falls to else and draws
 * nothing, so the label drops out of the Promotion row.
 */
@Composable
fun StatusLabel(
    cardItem: ListingResultCardItem,
) {

    when (val priceInfo = cardItem.priceInfo) {
        is PriceInfo.FirstMonthDiscountedPrice -> {
            // The discounted price in semibold, a 4 dp dot (inside 4 dp padding), then the
            // first-month text, all in the discount price colour.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = priceInfo.firstMonthDiscountedPrice,
                    color = AppColorPalette.discountPrice(MaterialTheme.colors),
                    style = Typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
                )
                Spacer(
                    modifier = Modifier
                        .padding(4.dp)
                        .size(4.dp)
                        .clip(CircleShape)
                        .background(AppColorPalette.priceSeparator(MaterialTheme.colors))
                )
                Text(
                    text = getString(R.string._1st_month),
                    color = AppColorPalette.discountPrice(MaterialTheme.colors),
                    style = Typography.bodyLarge
                )
            }
        }

        is PriceInfo.RegularPrice -> {
            // Bottom alignment lines up the bottoms of the semibold monthly price and the
            // per-month suffix, which is drawn in the secondary text colour.
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = priceInfo.monthlyPrice,
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)
                )
                Text(
                    text = getString(R.string.slash_month),
                    color = AppColorPalette.textSecondary(MaterialTheme.colors),
                    style = Typography.bodyLarge
                )
            }
        }
        else -> Unit
    }
}
