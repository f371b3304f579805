/*
 * Renders a reservation's price breakdown in Compose from a ReservationReceipt. priceBreakdown
 * stacks the itemized line items above one of three total layouts: a first-months total, a
 * recurring monthly total followed by a prorated or billing-day "due today" block, or a plain
 * total. Most line-item rows hide themselves when their receipt value is null. The isLoading flag
 * is read by the total rows and the sales tax row, which show a shimmer placeholder in place of
 * the amount. The info and details callbacks flow from priceBreakdown down to the clickable
 * labels, icons and link buttons.
 */
package app.pricing

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.button.LinkButton
import app.ui.components.HorizontalSpacer
import app.ui.components.VerticalSpacer
import app.ui.components.shimmer
import app.ui.components.toDp
import app.ui.theme.TextStyles
import app.ui.theme.infoBackground
import app.ui.theme.link
import app.ui.theme.positive
import app.ui.theme.textLabel
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary
import com.gardarel.js.R
import com.gardarel.models.BillingCycle

@Composable
public fun firstMonthDiscountRow(receipt: ReservationReceipt, onInfoClick: () -> Unit): Unit {
    // A null discount means no row is drawn at all, so callers need no separate check.
    val discount: String? = receipt.firstMonthDiscount
    if (discount != null) {
        // Only the discount name is underlined; the percentage suffix is appended plainly after a
        // space. Tapping anywhere on the label still calls onInfoClick, because priceRow makes the
        // whole label clickable.
        val label = buildAnnotatedString {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(stringResource(R.string.first_month_discount))
            }
            append(" " + stringResource(R.string.fifty_percent_parens))
        }
        // Unlike most rows, the amount uses the positive colour instead of textSecondary. No
        // isLoading flag is passed, so the discount stays visible while prices load.
        priceRow(label, discount, onLabelClick = onInfoClick, valueColor = MaterialTheme.colors.positive)
    }
}

@Composable
public fun firstMonthsTotal(firstMonthsTotal: String, onShowTotalAfterFirstMonth: () -> Unit, prices: ReservationReceipt): Unit {
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            text = stringResource(R.string.first_num_month_total),
            color = MaterialTheme.colors.textPrimary,
            style = TextStyles.headline,
        )
        // The weighted spacer takes all the leftover width, which pushes the amount to the end of
        // the row.
        Spacer(Modifier.weight(1f))
        // The placeholder uses the same headline style as the real amount, so the row keeps a
        // similar height when loading finishes.
        if (prices.isLoading) {
            loadingPricePlaceholder(TextStyles.headline)
        } else {
            Text(
                text = firstMonthsTotal,
                color = MaterialTheme.colors.positive,
                style = TextStyles.headline,
            )
        }
    }
    Divider()
    // The second line shows prices.total as the amount due each month after the first months. Its
    // info icon invokes onShowTotalAfterFirstMonth.
    totalRow(
        title = stringResource(R.string.monthly_after_that),
        showInfoIcon = true,
        onInfoClick = onShowTotalAfterFirstMonth,
        value = prices.total,
        style = TextStyles.subheadline,
        color = MaterialTheme.colors.textSecondary,
        subtitle = stringResource(R.string.until_you_end_your_reservation_more),
        isLoading = prices.isLoading,
    )
}

@Composable
public fun priceLineItems(
    prices: ReservationReceipt,
    showServiceFeeInfo: () -> Unit,
    showDiscountInfo: () -> Unit,
    showSalesTaxInfo: () -> Unit,
): Unit {
    // monthlyCost and subtotal alone do not open this section. For example, a receipt with only
    // monthlyCost and subtotal set shows no line items and no divider.
    if (prices.firstMonthDiscount != null || prices.serviceFee != null || prices.protectionPlan != null || prices.salesTax != null) {
        // The call order is the on-screen order. Each call emits straight into the caller's
        // Column, so that Column's spacing applies between the individual rows.
        monthlyCostRow(prices)
        subtotalRow(prices)
        firstMonthDiscountRow(prices, showDiscountInfo)
        serviceFeeRow(prices, showServiceFeeInfo)
        salesTaxRow(prices, showSalesTaxInfo)
        protectionPlanRow(prices)
        // The divider separating the line items from the totals appears only when the gate above
        // passes.
        Divider()
    }
}

/** Placeholder shown with a shimmer while a price is loading. */
@Composable
public fun loadingPricePlaceholder(style: TextStyle): Unit {
    // The fixed text gives the shimmer a price-like width. maxLines = 1 keeps the placeholder at a
    // single line of the given style.
    Text(
        text = "\$\$\$\$",
        modifier = Modifier.shimmer(),
        maxLines = 1,
        style = style,
    )
}

@Composable
public fun monthlyCostRow(prices: ReservationReceipt): Unit {
    val monthlyCost = prices.monthlyCost
    if (monthlyCost != null) {
        // No click handler is passed, so the label uses priceRow's empty default.
        priceRow(AnnotatedString(stringResource(R.string.monthly_cost)), monthlyCost)
    }
}

/**
 * One label/value line used by all itemized rows. The label may wrap to three lines, while the
 * value stays on one line. When isLoading is true, the value string is ignored and a placeholder
 * is shown.
 */
@Composable
public fun priceRow(
    label: AnnotatedString,
    value: String,
    isLoading: Boolean = false,
    onLabelClick: () -> Unit = {},
    valueColor: Color = MaterialTheme.colors.textSecondary,
): Unit {
    Row(verticalAlignment = Alignment.Bottom) {
        val style = TextStyles.body
        Text(
            text = label,
            modifier = Modifier.clickable { onLabelClick() },
            color = MaterialTheme.colors.textLabel,
            maxLines = 3,
            style = style,
        )
        // The weighted spacer pushes the value to the end of the row, whatever the label's width.
        Spacer(Modifier.weight(1f))
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isLoading) {
                loadingPricePlaceholder(style)
            } else {
                Text(
                    text = value,
                    color = valueColor,
                    maxLines = 1,
                    style = style,
                )
            }
        }
    }
}

@Composable
public fun recurringMonthlyTotal(
    prices: ReservationReceipt,
    recurringPayment: ReservationReceipt.RecurringPayment,
    onShowProrationInfo: () -> Unit,
): Unit {
    totalRow(
        title = stringResource(R.string.your_recurring_monthly_total),
        value = prices.total,
        style = TextStyles.subheadline,
        color = MaterialTheme.colors.textPrimary,
        subtitle = stringResource(
            R.string.billed_on_X_each_month_next_payment_Y,
            recurringPayment.billingDay,
            recurringPayment.nextPaymentDate,
        ),
        isLoading = prices.isLoading,
    )
    // The branch reads prices.recurringPayment rather than the parameter; from totalSection, both
    // are the same object. If the receipt's recurringPayment were null, the comparison is false
    // and the billing-day layout is used.
    if (prices.recurringPayment?.billingCycle == BillingCycle.Prorated) {
        proratedDueToday(prices, recurringPayment, onShowProrationInfo)
    } else {
        billingDayDueToday(prices, recurringPayment, onShowProrationInfo)
    }
}

@Composable
public fun protectionPlanRow(prices: ReservationReceipt): Unit {
    val protectionPlan = prices.protectionPlan
    if (protectionPlan != null) {
        Column {
            // The protection plan price ignores isLoading, so it stays visible during loading.
            priceRow(AnnotatedString(stringResource(R.string.protection_plan)), protectionPlan.price)
            VerticalSpacer(2.dp)
            // The coverage amount is formatted into a caption under the price line, with a 2dp
            // gap.
            Text(
                text = stringResource(R.string.up_to_X_in_protection, protectionPlan.coverage),
                color = MaterialTheme.colors.textSecondary,
                style = TextStyles.caption,
            )
        }
    }
}

@Composable
public fun priceBreakdown(
    prices: ReservationReceipt,
    showServiceFeeInfo: () -> Unit,
    showDiscountInfo: () -> Unit,
    showProrationInfo: () -> Unit,
    showSalesTaxInfo: () -> Unit,
    showTotalAfterFirstMonth: () -> Unit,
): Unit {
    // animateContentSize animates height changes, for example when rows appear or vanish after
    // loading. spacedBy(12.dp) puts 12dp between every row emitted by the two calls below.
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        priceLineItems(prices, showServiceFeeInfo, showDiscountInfo, showSalesTaxInfo)
        totalSection(prices, showProrationInfo, showTotalAfterFirstMonth)
    }
}

@Composable
public fun salesTaxRow(prices: ReservationReceipt, onInfoClick: () -> Unit): Unit {
    // While loading, the sales tax row is shown even if no tax value exists yet. The empty value
    // string is never displayed, because isLoading selects the placeholder.
    if (prices.isLoading) {
        val label = buildAnnotatedString {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(stringResource(R.string.sales_tax))
            }
        }
        priceRow(label, "", isLoading = true, onLabelClick = onInfoClick)
    } else {
        // The display form of the tax takes precedence; the raw salesTax is the fallback. If both
        // are null, no row is drawn.
        val salesTax = prices.displaySalesTax ?: prices.salesTax
        if (salesTax != null) {
            val label = buildAnnotatedString {
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(stringResource(R.string.sales_tax))
                }
            }
            priceRow(label, salesTax, onLabelClick = onInfoClick)
        }
    }
}

@Composable
public fun serviceFeeRow(prices: ReservationReceipt, onInfoClick: () -> Unit): Unit {
    // Same precedence as sales tax: displayServiceFee first, then serviceFee. Unlike sales tax,
    // this row has no loading branch.
    val serviceFee = prices.displayServiceFee ?: prices.serviceFee
    if (serviceFee != null) {
        val label = buildAnnotatedString {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(stringResource(R.string.service_fee))
            }
        }
        priceRow(label, serviceFee, onLabelClick = onInfoClick)
    }
}

@Composable
public fun proratedDueToday(
    prices: ReservationReceipt,
    recurringPayment: ReservationReceipt.RecurringPayment,
    onDetailsClick: () -> Unit,
): Unit {
    Column {
        // A padded divider separates this block from the recurring total drawn just above it in
        // recurringMonthlyTotal.
        Divider(modifier = Modifier.padding(vertical = 8.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = stringResource(R.string.amount_due_today),
                color = MaterialTheme.colors.textPrimary,
                maxLines = 3,
                style = TextStyles.headline,
            )
            Spacer(Modifier.weight(1f))
            if (prices.isLoading) {
                loadingPricePlaceholder(TextStyles.headline)
            } else {
                Text(
                    text = recurringPayment.amountDueToday,
                    color = MaterialTheme.colors.textPrimary,
                    style = TextStyles.headline,
                )
            }
        }
        VerticalSpacer(4.dp)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The note is optional and, when null, takes no space.
            recurringPayment.note?.let { note ->
                Text(
                    text = note,
                    color = MaterialTheme.colors.textSecondary,
                    style = TextStyles.caption,
                )
            }
            // Together with the 4dp arrangement gaps, this gives 4 + 12 + 4 = 20dp between a note
            // and the card. Without a note, the spacer comes first, leaving 16dp above the card.
            VerticalSpacer(12.dp)
            prorationInfoCard(onDetailsClick)
        }
    }
}

/**
 * The non-prorated counterpart of proratedDueToday. It uses the "total due today" label and has no
 * leading divider. In place of the info card, it shows the host's billing-day caption and a
 * clickable proration-policy link.
 */
@Composable
public fun billingDayDueToday(
    prices: ReservationReceipt,
    recurringPayment: ReservationReceipt.RecurringPayment,
    onProrationPolicyClick: () -> Unit,
): Unit {
    Column {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = stringResource(R.string.total_due_today),
                color = MaterialTheme.colors.textPrimary,
                maxLines = 3,
                style = TextStyles.headline,
            )
            Spacer(Modifier.weight(1f))
            if (prices.isLoading) {
                loadingPricePlaceholder(TextStyles.headline)
            } else {
                Text(
                    text = recurringPayment.amountDueToday,
                    color = MaterialTheme.colors.textPrimary,
                    style = TextStyles.headline,
                )
            }
        }
        VerticalSpacer(4.dp)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            recurringPayment.note?.let { note ->
                Text(
                    text = note,
                    color = MaterialTheme.colors.textSecondary,
                    style = TextStyles.caption,
                )
            }
            Divider(modifier = Modifier.padding(vertical = 8.dp))
            Text(
                text = stringResource(R.string.this_host_requires_payment_on_the_s_of, recurringPayment.billingDay),
                color = MaterialTheme.colors.textSecondary,
                style = TextStyles.caption,
            )
            Text(
                text = stringResource(R.string.proration_policy),
                color = MaterialTheme.colors.link,
                modifier = Modifier.clickable { onProrationPolicyClick() },
                style = TextStyles.caption,
            )
        }
    }
}

@Composable
public fun subtotalRow(prices: ReservationReceipt): Unit {
    val subtotal = prices.subtotal
    if (subtotal != null) {
        priceRow(AnnotatedString(stringResource(R.string.subtotal)), subtotal)
    }
}

/**
 * A title/amount line with a caption below, shared by all three total layouts. The caller chooses
 * the style and colour, so the same function draws both headline and subheadline totals.
 */
@Composable
public fun totalRow(
    title: String,
    showInfoIcon: Boolean = false,
    onInfoClick: () -> Unit = {},
    value: String,
    style: TextStyle,
    color: Color,
    subtitle: String,
    isLoading: Boolean,
): Unit {
    Column {
        Row(verticalAlignment = Alignment.Bottom) {
            // The weight gives the title group all remaining width, so the amount sits at the
            // row's end. It also lets a long title wrap without pushing the amount off-screen.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = title, color = color, style = style)
                if (showInfoIcon) {
                    // Icon sized to the title's line height
                    Image(
                        painter = painterResource(R.drawable.ic_info_circle),
                        contentDescription = "",
                        modifier = Modifier
                            .size(style.lineHeight.toDp())
                            .clickable { onInfoClick() },
                        colorFilter = ColorFilter.tint(color),
                    )
                }
            }
            if (isLoading) {
                loadingPricePlaceholder(style)
            } else {
                Text(text = value, color = color, style = style)
            }
        }
        // The subtitle is always drawn, in caption style and textSecondary, whatever colour the
        // caller chose for the title.
        Text(
            text = subtitle,
            color = MaterialTheme.colors.textSecondary,
            style = TextStyles.caption,
        )
    }
}

@Composable
public fun totalSection(
    prices: ReservationReceipt,
    showProrationInfo: () -> Unit,
    showTotalAfterFirstMonth: () -> Unit,
): Unit {
    // Precedence: a non-null firstMonthsTotal wins even when recurringPayment is set.
    // recurringPayment is checked only after that; the plain total is the fallback when both are
    // null.
    val firstMonthsTotal = prices.firstMonthsTotal
    if (firstMonthsTotal != null) {
        firstMonthsTotal(firstMonthsTotal, showTotalAfterFirstMonth, prices)
    } else {
        val recurringPayment = prices.recurringPayment
        if (recurringPayment != null) {
            recurringMonthlyTotal(prices, recurringPayment, showProrationInfo)
        } else {
            totalRow(
                title = stringResource(R.string.total),
                value = prices.total,
                style = TextStyles.headline,
                color = MaterialTheme.colors.textPrimary,
                subtitle = stringResource(R.string.until_you_end_your_reservation_more),
                isLoading = prices.isLoading,
            )
        }
    }
}

@Composable
public fun prorationInfoCard(onDetailsClick: () -> Unit): Unit {
    // clip comes before background, so the fill follows the rounded corners. padding comes after
    // background, so the inset lies inside the coloured area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colors.infoBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_info_circle),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colors.textPrimary,
        )
        HorizontalSpacer(8.dp)
        val style = TextStyles.caption
        val text = buildAnnotatedString {
            val baseStyle = style.copy(color = MaterialTheme.colors.textPrimary)
            // A paragraph style and a span style are pushed so the entire text carries the base
            // caption style and primary colour. The bold date range is layered on top with
            // withStyle.
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())
            append(stringResource(R.string.total_due_today_covers_the))
            withStyle(TextStyles.captionBold.copy(color = MaterialTheme.colors.textPrimary).toSpanStyle()) {
                append(stringResource(R.string.start_date_to_end_of_the_month))
            }
            // Two pops close the two pushed styles, in reverse order of pushing.
            pop()
            pop()
        }
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.textPrimary,
            style = style,
        )
        HorizontalSpacer(8.dp)
        LinkButton(onClick = onDetailsClick, text = stringResource(R.string.details))
    }
}
