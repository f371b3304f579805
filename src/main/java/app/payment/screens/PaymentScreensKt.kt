/*
 * Builds a payment confirmation screen from a ScreenState. The screen has a scrolling area and a
 * fixed area at the bottom. The scrolling area holds a title, a card of summary rows and colored
 * notes. The bottom area holds an optional error message, the saved-card status and the submit
 * button. PaymentScreenContent is the root and hands parts of the state to child composables. Each
 * `when` sends a SummaryCardRow or PaymentCardInfoItem case to its own renderer. User actions go
 * only through callbacks carried in the state (submitButton.onClick, Error.retryAction), so
 * nothing here changes the state itself.
 */
package app.payment.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.ui.theme.AppColorPalette
import app.ui.theme.alertText
import app.ui.theme.cautionText
import app.ui.theme.errorText
import app.ui.theme.footerBackground
import app.ui.theme.textSecondary
import app.ui.theme.warningText
import app.ui.theme.Typography
import app.ui.util.fontSizeToDp
import com.gardarel.js.R

/**
 * Lays out two regions. The inner Column has weight 1f, so it gets only the height left after the
 * error message, card info and footer are measured. That keeps those three parts pinned at the
 * bottom while the rest scrolls.
 */
@Composable
fun PaymentScreenContent(screenState: ScreenState) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Padding comes before verticalScroll, so the 24dp side inset sits outside the scrolling
        // content and does not move with it.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = screenState.title,
                style = Typography.displayMedium,
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
            )
            Spacer(Modifier.height(8.dp))

            PaymentItemsList(screenState = screenState)

            NoteRows(noteRows = screenState.noteRows)
            Spacer(Modifier.height(24.dp))
        }

        // Copying the property into a local val lets the null check smart-cast it to String for
        // MessageText.
        val errorMessage = screenState.errorMessage
        if (errorMessage != null) {
            MessageText(errorMessage)
        }

        // The bottom stack is drawn in a fixed order: error text, then the card status, then the
        // submit footer.
        PaymentCardInfo(paymentCardInfoItem = screenState.paymentCardInfoItem)
        PlanSummary(screenState)
    }
}


/**
 * Shows one line of text in the error color, with the same 24dp side inset as the scrolling
 * content.
 */
@Composable
fun MessageText(message: String) {
    Row(modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
        Text(
            text = message,
            style = Typography.bodyMedium,
            color = AppColorPalette.errorText(MaterialTheme.colors)
        )
    }
}

/**
 * Draws the footer band, which uses only screenState.submitButton. The weighted Spacer takes all
 * the free width, which pushes AppButton to the right end.
 */
@Composable
fun PlanSummary(screenState: ScreenState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorPalette.footerBackground(MaterialTheme.colors))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(Modifier.weight(1f))
            AppButton(
                screenState.submitButton.text,
                screenState.submitButton.onClick,
                textStyle = Typography.titleSmall,
                enabled = screenState.submitButton.isEnabled,
                isLoading = screenState.submitButton.isLoading
            )
        }
    }
}

/**
 * Draws each note with a 16dp gap above the first one and a divider between later ones. An empty
 * list draws nothing.
 */
@Composable
fun NoteRows(noteRows: List<NotesRow>) {
    noteRows.forEachIndexed { index, noteRow ->
        if (index != 0) {
            Divider(
                modifier = Modifier.padding(vertical = 8.dp)
            )
        } else {
            Spacer(Modifier.height(16.dp))
        }

        // This `when` is an expression, so it must cover every NoteColor case; adding a new case
        // means adding a color here.
        val color = when(noteRow.noteType) {
            NoteColor.NoteColorDefault -> AppColorPalette.textPrimary(MaterialTheme.colors)
            NoteColor.NoteColorWarning -> AppColorPalette.cautionText(MaterialTheme.colors)
            NoteColor.NoteColorError -> AppColorPalette.alertText(MaterialTheme.colors)
        }
        // Copying bodyLarge with the chosen color puts that color in both the paragraph style and
        // the span style taken from it.
        val style = Typography.bodyLarge.copy(color = color)

        Text(
            text = buildAnnotatedString {
                // Two styles are pushed here: the paragraph style, then the base span style. The
                // two pop() calls below close both. The highlight spans use absolute offsets into
                // the appended text and are layered on top of the base span.
                pushStyle(style.toParagraphStyle())
                pushStyle(style.toSpanStyle())
                append(noteRow.noteText)
                // Apply the highlight style to the first occurrence of each highlighted phrase
                noteRow.highlights.forEach { highlight ->
                    if (noteRow.noteText.contains(highlight)) {
                        // The contains check above keeps indexOf from returning -1, which would
                        // give a bad range. Example: for text "Pay $5 today" and highlight "$5",
                        // startIndex is 4 and the span covers 4 to 6. The index is worked out
                        // again only when the highlight or the text changes.
                        val startIndex = remember(highlight, noteRow.noteText) {
                            noteRow.noteText.indexOf(highlight)
                        }
                        addStyle(
                            style = Typography.titleSmall.toSpanStyle(),
                            start = startIndex,
                            end = startIndex + highlight.length
                        )
                    }
                }
                pop()
                pop()
            }
        )
    }
}


/**
 * Always draws the full-size background. Content appears only when the state is non-null, so a
 * null state shows an empty background.
 */
@Composable
fun OptionalScreen(screenState: ScreenState?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        if (screenState != null) {
            PaymentScreenContent(screenState)
        }
    }
}

/**
 * The whole row sits inside the IconButton, so tapping either the icon or the message calls
 * retryAction. The icon is 1.5 times the bodyLarge font size as converted by fontSizeToDp; for
 * example, 16dp from fontSizeToDp gives a 24dp icon.
 */
@Composable
fun FailedPaymentCard(item: PaymentCardInfoItem.Error) {
    IconButton(onClick = item.retryAction) {
        Row {
            Icon(
                painter = painterResource(R.drawable.ic_refresh),
                contentDescription = "Retry Payment Method",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(fontSizeToDp(Typography.bodyLarge.fontSize) * 1.5f),
                tint = MaterialTheme.colors.error
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = item.message,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = Typography.bodyLarge.copy(fontStyle = FontStyle.Italic),
                color = AppColorPalette.textSecondary(MaterialTheme.colors)
            )
        }
    }
}

/**
 * Shows the card image from item.imageRes, sized like the retry icon. Next to it is the "ending
 * in" string resource formatted with item.last4.
 */
@Composable
fun SavedCardItem(item: PaymentCardInfoItem.CardInfoItem) {
    Row {
        Image(
            painter = painterResource(item.imageRes),
            contentDescription = "Retry Payment Method",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(fontSizeToDp(Typography.bodyLarge.fontSize) * 1.5f)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.ending_in_xxxx, item.last4),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = Typography.bodyLarge,
            color = AppColorPalette.textPrimary(MaterialTheme.colors)
        )
    }
}

/**
 * Picks what to show for each card-info case. NoCardInfo shows a spinner, Error shows the retry
 * row, and CardInfoItem shows the saved card. CardInfoPending draws no child, but the Row still
 * keeps its 8dp vertical padding.
 */
@Composable
fun PaymentCardInfo(paymentCardInfoItem: PaymentCardInfoItem) {
    Row(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp)
    ) {
        when (paymentCardInfoItem) {
            PaymentCardInfoItem.NoCardInfo -> {
                LoadingPaymentCard()
            }
            is PaymentCardInfoItem.Error -> {
                FailedPaymentCard(paymentCardInfoItem)
            }
            is PaymentCardInfoItem.CardInfoItem -> {
                SavedCardItem(paymentCardInfoItem)
            }
            PaymentCardInfoItem.CardInfoPending -> {
            }
        }
    }
}

/**
 * The padding is applied before size, so the ring keeps the 1.5-times size and the 8dp gap is
 * added around it.
 */
@Composable
fun LoadingPaymentCard() {
    Row {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(8.dp)
                .size(fontSizeToDp(Typography.bodyLarge.fontSize) * 1.5f)
                .align(Alignment.CenterVertically),
            color = AppColorPalette.textSecondary(MaterialTheme.colors),
            strokeWidth = 2.dp
        )

        Text(
            text = stringResource(R.string.loading_payment_card),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = Typography.bodyLarge.copy(fontStyle = FontStyle.Italic),
            color = AppColorPalette.textSecondary(MaterialTheme.colors)
        )
    }
}

/**
 * Renders each summary row in order inside a bordered card. Dividers go only between rows, never
 * before the first one.
 */
@Composable
fun PaymentItemsList(screenState: ScreenState) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colors.background, MaterialTheme.shapes.small)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            screenState.summaryCardRows.forEachIndexed { index, row ->
                if (index != 0) {
                    Divider(
                        modifier = Modifier.padding(vertical = 8.dp)
                    )
                }
                when (row) {
                    // The SpacerRow case renders CancellationNotice, a fixed text, rather than
                    // empty space.
                    SummaryCardRow.SpacerRow -> CancellationNotice()
                    is SummaryCardRow.NewPlanFuturePaymentRow -> PriceRow(row)
                    is SummaryCardRow.NewPlanImmediatePaymentRow -> NewPlanPrice(row)
                    is SummaryCardRow.NewPlanNameRow -> NewProtectionPlan(row)
                    is SummaryCardRow.RefundRow -> ProcessingTimeInfo(row)
                    is SummaryCardRow.WhatYouPayTodayRow -> PaymentTotal(row)
                }
            }
        }
    }
}

/**
 * Shows a fixed cancellation message in the alert color. It takes no data from the state.
 */
@Composable
fun CancellationNotice() {
    Text(
        text = stringResource(R.string.you_are_cancelling_your_protection_plan),
        modifier = Modifier.padding(vertical = 8.dp),
        style = Typography.bodyLarge,
        color = AppColorPalette.alertText(MaterialTheme.colors)
    )
}

/**
 * The date label has weight 1f, so it takes the free width and the per-month amount sits at the
 * right edge. The effective date and the amount are both inserted into string resources.
 */
@Composable
fun PriceRow(row: SummaryCardRow.NewPlanFuturePaymentRow) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.starting_x, row.effectiveDate),
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            style = Typography.bodyLarge,
            color = AppColorPalette.textSecondary(MaterialTheme.colors)
        )
        Text(
            text = stringResource(R.string.x_slash_month, row.amountText),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = Typography.titleSmall,
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
        )
    }
}

/**
 * The weighted left column has a 16dp end gap, so long labels stay clear of the amount. Unlike in
 * PriceRow, amountText is shown as given, without the per-month string.
 */
@Composable
fun NewPlanPrice(row: SummaryCardRow.NewPlanImmediatePaymentRow) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        Column(modifier = Modifier.weight(1f).padding(end = 16.dp)) {
            Text(
                text = stringResource(R.string.new_plan_monthly_price),
                style = Typography.titleSmall,
                color = AppColorPalette.textPrimary(MaterialTheme.colors)
            )
            Text(
                text = stringResource(R.string.what_you_pay_today),
                style = Typography.bodyLarge,
                color = AppColorPalette.textSecondary(MaterialTheme.colors)
            )
        }
        Text(
            text = row.amountText,
            style = Typography.labelLarge,
            color = AppColorPalette.textPrimary(MaterialTheme.colors)
        )
    }
}

/**
 * Puts the fixed label on the left and row.planName on the right, with the same weight and gap
 * scheme as the other rows.
 */
@Composable
fun NewProtectionPlan(row: SummaryCardRow.NewPlanNameRow) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.new_protection_plan),
            modifier = Modifier.weight(1f).padding(end = 16.dp),
            style = Typography.bodyLarge,
            color = AppColorPalette.textSecondary(MaterialTheme.colors)
        )
        Text(
            text = row.planName,
            style = Typography.titleSmall,
            color = AppColorPalette.textPrimary(MaterialTheme.colors)
        )
    }
}

/**
 * Shows row.title above a fixed processing-time string. The refund amount on the right uses the
 * warning color.
 */
@Composable
fun ProcessingTimeInfo(row: SummaryCardRow.RefundRow) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
    ) {
        Column(modifier = Modifier.weight(1f).padding(end = 16.dp)) {
            Text(
                text = row.title,
                style = Typography.titleSmall,
                color = AppColorPalette.textPrimary(MaterialTheme.colors)
            )
            Text(
                text = stringResource(R.string.usually_within_3_5_business_days),
                style = Typography.bodyLarge,
                color = AppColorPalette.textSecondary(MaterialTheme.colors)
            )
        }
        Text(
            text = row.refundAmountText,
            style = Typography.labelLarge,
            color = AppColorPalette.warningText(MaterialTheme.colors)
        )
    }
}

/**
 * Shows a fixed title and an optional subtitle on the left and the amount on the right. The amount
 * uses the warning color only when amountHighlighted is true.
 */
@Composable
fun PaymentTotal(row: SummaryCardRow.WhatYouPayTodayRow) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        // Centering the column vertically keeps the title in line with the amount when the
        // subtitle is missing.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = stringResource(R.string.what_you_pay_today),
                style = Typography.titleSmall,
                color = AppColorPalette.textPrimary(MaterialTheme.colors)
            )
            // A null subtitle leaves out the second line, so the column holds only the title.
            row.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    style = Typography.bodyLarge,
                    color = AppColorPalette.textPrimary(MaterialTheme.colors)
                )
            }
        }
        Text(
            text = row.amountText,
            style = Typography.labelLarge,
            color = if (row.amountHighlighted) {
                AppColorPalette.warningText(MaterialTheme.colors)
            } else {
                AppColorPalette.textPrimary(MaterialTheme.colors)
            }
        )
    }
}
