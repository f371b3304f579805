/*
 * Renders one listing row as a card: a tappable, long-pressable column with a top divider, then a
 * row holding an optional checkbox and a photo on the left and a details column on the right.
 * Every value shown comes from one PlanItem. Most values are wrapped in AnimatedContent, so a
 * change swaps the old and new content using the transform objects in this package. The title is
 * placed by two cooperating pieces: StatusOrBadge shows it when there is no status badge, and
 * ItemCard shows it below the badge otherwise, so it appears exactly once.
 */
package app.listing

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.listing.AddressRow.VariationRow as PlanItem
import androidx.compose.foundation.combinedClickable
import com.gardarel.appresources.CheckboxState
import app.ui.theme.CheckboxWithState
import app.ui.theme.textColor
import app.ui.theme.backgroundColor
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R

/**
 * The item supplies both the content and the callbacks, so the card keeps no state of its own.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ItemCard(
    modifier: Modifier,
    item: PlanItem
) {
    // A short tap calls onClicked only when it is non-null, while onLongPress is handed to
    // combinedClickable as it stands.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .combinedClickable(onLongClick = item.onLongPress) { item.onClicked?.invoke() }
    ) {
        // The 16dp horizontal inset keeps the divider from reaching the card edges.
        Divider(modifier = Modifier.padding(horizontal = 16.dp))

        // Checkbox and photo on the left, details on the right
        Row(
            modifier = Modifier
                .animateContentSize()
                .padding(16.dp)
        ) {
            // Centres the checkbox and photo vertically against each other; the outer row's
            // animateContentSize smooths the width change when the checkbox slides in or out.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                DetailsPanel(
                    rowScope = this,
                    item = item
                )
                PhotoSection(item)
            }

            HorizontalSpacer(16.dp)

            // Weight 1f gives the details column all the width left after the checkbox, photo and
            // spacer.
            Column(modifier = Modifier.weight(1f)) {
                Row {
                    // Weighted so the status or title takes the free space and the price stays at
                    // the right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        StatusOrBadge(
                            columnScope = this,
                            item = item
                        )
                    }
                    PriceSection(item)
                }

                // With a status badge on top, the title moves below it
                if (item.statusBadge != null) {
                    VerticalSpacer(4.dp)
                    TitleBlock(item)
                }

                VerticalSpacer(5.dp)

                ListingCardComposables.FeatureCells(
                    featureCells = item.featureCells,
                    showLightning = item.isValreBex
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Quantity / reservation info
                    FlowRow(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.Start)
                    ) {
                        // The two labels sit in a FlowRow 32dp apart, so the reserved label wraps
                        // to a new line when the width cannot fit both.
                        QuantityLabel(item)
                        ReservedLabel(item)
                    }

                    // Options menu
                    ListingCardComposables.OptionMenu(
                        showDivider = item.showProgressIndicator,
                        isEnabled = item.enableOptions,
                        menuOptions = item.getAvailableOptions(),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(24.dp),
                        onOptionMenuClicked = OptionMenuClickHandler(item)
                    )
                }
            }
        }
    }
}

@Composable
fun PhotoSection(item: PlanItem) {
    // orEmpty makes a null URL and an empty one the same target, so switching between them starts
    // no transition. The fixed 60x50dp rounded box keeps the layout steady whatever the content
    // is.
    AnimatedContent(
        targetState = item.photoUrl.orEmpty(),
        modifier = Modifier
            .height(50.dp)
            .width(60.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(AppColorPalette.backgroundColor(MaterialTheme.colors)),
        transitionSpec = PhotoTransform,
        label = "photoUrl",
        content = DetailSlots.PhotoContent
    )
}

@Composable
fun PriceSection(item: PlanItem) {
    // End alignment lines the price and its optional labels up on the right, and
    // animateContentSize animates the column when a label appears or disappears.
    Column(
        modifier = Modifier.animateContentSize(),
        horizontalAlignment = Alignment.End
    ) {
        AnimatedContent(
            targetState = item.monthlyPrice,
            transitionSpec = PriceTransform,
            label = "item.monthlyPrice",
            content = DetailSlots.BoldLabelContent
        )

        // Each optional label is kept to one line with an ellipsis, so long text never wraps.
        if (item.isSmartPriceEnabled) {
            Text(
                text = stringResource(R.string.smart_pricing),
                style = Typography.labelSmall,
                color = AppColorPalette.textColor(MaterialTheme.colors),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        if (item.firstMonthDiscount) {
            Text(
                text = stringResource(R.string.fifty_percent_off_1st_mo),
                style = Typography.labelSmall,
                color = AppColorPalette.textColor(MaterialTheme.colors),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun DetailsPanel(
    rowScope: RowScope,
    item: PlanItem
) {
    // AnimatedVisibility is called on the passed RowScope so that expandHorizontally and
    // shrinkHorizontally can grow and shrink the slot's width within the row. The offset -it
    // slides the checkbox by its full width from the left.
    rowScope.AnimatedVisibility(
        visible = item.isCheckboxVisible,
        enter = slideInHorizontally { -it } + expandHorizontally(expandFrom = Alignment.Start),
        exit = slideOutHorizontally { -it } + shrinkHorizontally(shrinkTowards = Alignment.Start)
    ) {
        Row {
            CheckboxWithState(
                if (item.isCheckboxSelected) CheckboxState.Checked else CheckboxState.Unchecked,
                modifier = Modifier.size(24.dp),
                enabled = item.isCheckboxEnabled
            )

            // The spacer sits inside the animated block, so the 16dp gap disappears together with
            // the checkbox.
            HorizontalSpacer(16.dp)
        }
    }
}

@Composable
fun StatusOrBadge(
    columnScope: ColumnScope,
    item: PlanItem
) {
    // When a badge exists it takes the title's slot and ItemCard draws TitleBlock below it;
    // otherwise the title fills this slot. Changing only one side hides or duplicates the title.
    if (item.statusBadge != null) {
        AnimatedContent(
            targetState = item.statusBadge,
            transitionSpec = StatusTransform,
            label = "item.statusBadge",
            content = DetailSlots.DividerContent
        )
        VerticalSpacer(4.dp)
    } else {
        TitleBlock(item)
    }
}

@Composable
fun TitleBlock(item: PlanItem) {
    // Title and description animate separately, so a change to one leaves the other still. Both
    // are emitted into the caller's Column.
    AnimatedContent(
        targetState = item.title,
        transitionSpec = TitleTransform,
        label = "item.title",
        content = DetailSlots.HeaderContent
    )
    // A null description becomes an empty string and is still passed to SectionTitleContent.
    AnimatedContent(
        targetState = item.desc ?: "",
        transitionSpec = SubtitleTransform,
        label = "",
        content = DetailSlots.SectionTitleContent
    )
}

@Composable
fun QuantityLabel(item: PlanItem) {
    if (item.showQuantity) {
        // The target is the formatted string, so the transition runs only when the visible text
        // changes. A null quantity is formatted as 0.
        AnimatedContent(
            targetState = stringResource(
                R.string.qty_colon_X,
                item.quantity ?: 0
            ),
            transitionSpec = QuantityTransform,
            label = "Quantity",
            content = DetailSlots.NoticeContent
        )
    }
}

@Composable
fun ReservedLabel(item: PlanItem) {
    if (item.showReservationQuantity) {
        // Works like QuantityLabel, with its own flag and a null reserved quantity shown as 0.
        AnimatedContent(
            targetState = stringResource(
                R.string.res_colon_X,
                item.reservedQuantity ?: 0
            ),
            transitionSpec = ReservedTransform,
            label = "stringResource(R.string.res_colon_X, item.reservedQuantity ?: 0)",
            content = DetailSlots.HintContent
        )
    }
}
