/*
 * Compose UI for the protection plan checkout step, which renders a `Resource<ScreenState>` as a
 * scrollable body above a fixed footer. `ProtectionPlanScreen` picks what to show from the
 * resource: placeholder rows while loading, plan cards with decline controls and an optional
 * confirmation dialog on success, or a retry prompt on error. Every click is passed back through
 * callbacks held in the state objects, and this code changes none of that state itself. The only
 * local state is the learn-more flag in `ProtectionPlanScreen`. The header info icon and the
 * footer link set that flag, and it opens `LearnMoreBottomSheet` once screen data exists.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.google.accompanist.placeholder.placeholder
import com.gardarel.js.R
import com.gardarel.repositories.network.protection.Deductible
import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import app.button.drawButton as PrimaryButton
import animation.FormatUtils.formatCurrency as formatDollars
import learnmore.LearnMoreBottomSheet
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import theme.attentionColor
import theme.bodyBoldStyle
import theme.bodyTextStyle as bodyStyle
import theme.emphasisColor
import theme.headlineSmall as headlineStyle
import theme.highlightColor
import theme.labelStyle
import theme.linkTextColor as linkColor
import theme.borderColor as outlineColor
import theme.text as primaryTextColor
import theme.textSecondary as secondaryTextColor
import theme.captionTextColor as tertiaryTextColor
import theme.warningColor
import com.gardarel.checkout.protectionplan.ProtectionPlanViewModel.DeclineConfirmationDialogData
import com.gardarel.checkout.protectionplan.ProtectionPlanViewModel.DeclineOptionAppearance
import com.gardarel.checkout.protectionplan.ProtectionPlanViewModel.ScreenState
import com.gardarel.checkout.protectionplan.ProtectionPlanViewModel.SelectionOption

/**
 * Three fixed quotes named Standard, Moderate and Minimum, all built with the same `Deductible`
 * instance; the Moderate entry passes an empty string where the other two pass a short phrase.
 */
val sampleQuotes = Deductible("", "dollar", 50).let { deductible ->
    listOf(
        ProtectionPlanQuote(
            "StandardQuoteId",
            "Standard",
            "Store confidently",
            50_000.0,
            deductible,
            1499,
            true
        ),
        ProtectionPlanQuote(
            "ModerateQuoteId",
            "Moderate",
            "",
            25_000.0,
            deductible,
            999,
            true
        ),
        ProtectionPlanQuote(
            "MinimumQuoteId",
            "Minimum",
            "An economical option",
            5_000.0,
            deductible,
            599,
            true
        ),
    )
}

/**
 * Shows the decline control under the plan list, chosen by `declineOptionAppearance`: a selected
 * appearance shows the warning card, the no-decline appearance shows a tappable link, and any
 * other appearance shows nothing.
 */
@Composable
fun ProtectionPlanOptions(state: ScreenState) {
    // `animateContentSize` animates the height change when the small link is replaced by the
    // taller warning card.
    Column(
        modifier = Modifier.animateContentSize()
    ) {
        when (val appearance = state.declineOptionAppearance) {
            is DeclineOptionAppearance.SelectedOptionAppearance -> DeclineWarning(appearance)
            // Tapping the link only reports the tap through `onDeclineOptionClicked`; whether the
            // warning appears depends on the next state the caller supplies.
            DeclineOptionAppearance.NoDeclineOptionAppearance -> Text(
                text = stringResource(R.string.no_thanks_i_decline_protection_plan_more),
                modifier = Modifier
                    .clickable { state.onDeclineOptionClicked.invoke() }
                    .padding(4.dp),
                color = MaterialTheme.colors.highlightColor,
                style = labelStyle
            )
            else -> {}
        }
    }
}

/**
 * Warning card shown once declining is selected; it uses the same shape, shadow and padding as
 * `PlanCard`, but its border and title use the warning colour.
 */
@Composable
fun DeclineWarning(appearance: DeclineOptionAppearance.SelectedOptionAppearance) {
    val borderColor = MaterialTheme.colors.warningColor
    val titleColor = MaterialTheme.colors.warningColor
    // Modifier order matters here: the shadow comes before the clip so it is drawn outside the
    // rounded shape, and the border comes after the background so it is drawn on top of the
    // surface fill.
    Column(
        modifier = Modifier
            .shadow(4.dp, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.surface)
            .border(1.5.dp, borderColor, MaterialTheme.shapes.small)
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .animateContentSize()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.decline_protection),
                color = titleColor,
                style = bodyBoldStyle
            )
            Text(
                text = stringResource(R.string.high_risk),
                color = titleColor,
                style = labelStyle
            )
        }
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = buildAnnotatedString {
                // A paragraph style and a span style are pushed here and both are popped below;
                // the two pushes and two pops must stay balanced or the builder's style stack is
                // left open.
                pushStyle(bodyStyle.toParagraphStyle())
                pushStyle(bodyStyle.toSpanStyle())
                append(stringResource(R.string.decline_protection_body_part_1))
                // Only the second part of the body is bold; it is appended inside `withStyle`,
                // which pops its own style, so the outer pops stay paired with the pushes above.
                withStyle(bodyBoldStyle.toSpanStyle()) { append(stringResource(R.string.decline_protection_body_part_2)) }
                pop()
                pop()
            },
            color = MaterialTheme.colors.secondaryTextColor,
            style = bodyStyle
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The deadline from the appearance is inserted into the string resource as its format
        // argument.
        Text(
            text = stringResource(R.string.your_deadline_for_adding_protection_is_x, appearance.deadlineDate),
            color = MaterialTheme.colors.secondaryTextColor,
            style = bodyStyle
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Footer with a learn-more link on the left and the Next button on the right; both work only while
 * `state.data` is non-null, whatever the resource type is.
 */
@Composable
fun ProtectionPlanFooter(
    state: Resource<ScreenState>,
    onGiveUsACallClickAction: (Boolean) -> Unit
) {
    Divider()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The link is disabled while there is no data, because the learn-more sheet in
        // `ProtectionPlanScreen` can only open with loaded data.
        Text(
            text = stringResource(R.string.learn_more),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(enabled = state.data != null) {
                    // Passing true asks the caller to show the learn-more sheet;
                    // `ProtectionPlanScreen` passes its flag setter here.
                    onGiveUsACallClickAction(true)
                }
                .padding(vertical = 16.dp),
            color = MaterialTheme.colors.linkColor,
            style = bodyStyle
        )
        // With no data the button is disabled (`enableNextButton` defaults to false) and a click
        // does nothing, because the action is called through a null-safe chain.
        PrimaryButton(
            onClick = {
                state.data?.nextButtonClickAction?.invoke()
            },
            text = stringResource(R.string.next),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .animateContentSize(),
            enabled = state.data?.enableNextButton ?: false
        )
    }
}

/**
 * Four card-shaped rows with placeholder shading, standing in for plan cards while quotes load.
 */
@Composable
fun LoadingPlaceholders() {
    // Each row is followed by a 12dp spacer, the same gap `PlanCard` leaves below each card, so
    // the list keeps its spacing when real cards replace the placeholders.
    repeat(4) {
        Row(
            modifier = Modifier
                .shadow(4.dp, MaterialTheme.shapes.small)
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .border(1.dp, MaterialTheme.colors.outlineColor, MaterialTheme.shapes.small)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier
                        .height(28.dp)
                        .width(52.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colors.outlineColor)
                        .placeholder(visible = true, color = MaterialTheme.colors.outlineColor)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The literal text only gives the placeholder a realistic width; the visible
                // placeholder covers it.
                Text(
                    "Item type name",
                    modifier = Modifier.placeholder(
                        visible = true,
                        color = MaterialTheme.colors.outlineColor,
                        shape = RoundedCornerShape(8.dp)
                    ),
                    style = bodyStyle
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Full-size retry area with an icon and a message; it responds to taps only when `onRetry` is
 * non-null, so with the defaults it shows an empty label and cannot be clicked.
 */
@Composable
fun RetryButton(text: String = "", onRetry: (() -> Unit)? = null) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .clickable(enabled = onRetry != null) { onRetry?.invoke() }
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_refresh),
                contentDescription = "Retry",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                tint = MaterialTheme.colors.onSurface
            )
            Text(
                text,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.onSurface,
                style = bodyStyle
            )
        }
    }
}

/**
 * A label on the left and a value on the right of one row. The spacer and row are emitted at the
 * top level, so the caller's layout decides how they stack; `PlanCard` calls this from inside a
 * `Column`.
 */
@Composable
fun LabeledValue(label: String, value: String) {
    Spacer(modifier = Modifier.height(2.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.secondaryTextColor,
            style = bodyBoldStyle
        )
        Text(
            text = value,
            color = MaterialTheme.colors.secondaryTextColor,
            style = bodyStyle
        )
    }
}

/**
 * Title plus a coverage note with an info icon. Despite its name, `onRetryClicked` is called with
 * true when the icon is tapped, and `ProtectionPlanScreen` passes its learn-more setter here.
 */
@Composable
fun PlanHeader(onRetryClicked: (Boolean) -> Unit) {
    Text(
        text = stringResource(R.string.choose_your_protection_plan_title),
        color = MaterialTheme.colors.primaryTextColor,
        style = headlineStyle
    )
    Spacer(modifier = Modifier.height(2.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The base style carries the tertiary colour so the plain parts of the note match the bold
        // middle part, which gets the same colour set explicitly below.
        val baseStyle = bodyStyle.copy(color = MaterialTheme.colors.tertiaryTextColor)
        Text(
            text = buildAnnotatedString {
                pushStyle(baseStyle.toParagraphStyle())
                pushStyle(baseStyle.toSpanStyle())
                append(stringResource(R.string.all_plans_cover_90_part1))
                // The bold span is built from `bodyBoldStyle` with the colour copied in, because
                // `bodyBoldStyle` on its own would not carry the tertiary colour.
                withStyle(bodyBoldStyle.copy(color = MaterialTheme.colors.tertiaryTextColor).toSpanStyle()) {
                    append(stringResource(R.string.all_plans_cover_90_part2))
                }
                append(stringResource(R.string.all_plans_cover_90_part3))
                pop()
                pop()
            },
            color = MaterialTheme.colors.tertiaryTextColor,
            style = bodyStyle
        )
        Spacer(modifier = Modifier.width(4.dp))
        IconButton(
            onClick = { onRetryClicked.invoke(true) },
            modifier = Modifier.size(25.dp)
        ) {
            Icon(Icons.Outlined.Info, contentDescription = null)
        }
    }
}

/**
 * Draws one `PlanCard` per option, in list order; an empty list draws nothing.
 */
@Composable
fun PlanList(options: List<SelectionOption>) {
    options.forEach { option ->
        PlanCard(option)
    }
}

/**
 * Selectable plan card: the border and title use the highlight colour when the option is selected,
 * and only then does the card expand to show the protection limit, price and any attention note.
 */
@Composable
fun PlanCard(option: SelectionOption) {
    val borderColor = if (option.isSelected) {
        MaterialTheme.colors.highlightColor
    } else {
        MaterialTheme.colors.outlineColor
    }
    val titleColor = if (option.isSelected) {
        MaterialTheme.colors.highlightColor
    } else {
        MaterialTheme.colors.primaryTextColor
    }
    // `clickable` comes before `padding`, so the padded area also responds to taps;
    // `animateContentSize` at the end animates the expansion when `isSelected` changes.
    Column(
        modifier = Modifier
            .shadow(4.dp, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.surface)
            .border(1.5.dp, borderColor, MaterialTheme.shapes.small)
            .clickable {
                // The card only reports the click; whether `isSelected` changes depends on the
                // next state from the caller.
                option.onOptionClickedAction.invoke()
            }
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .animateContentSize()
    ) {
        PlanDetails(option, titleColor)
        if (option.isSelected) {
            Spacer(modifier = Modifier.height(12.dp))
            Divider(color = MaterialTheme.colors.outlineColor)
            Spacer(modifier = Modifier.height(6.dp))
            val quote = option.planQuote
            // The limit and price go through the same currency formatter with different first
            // arguments (0 and 2), then into the "up to" and "per month" string resources.
            val protectionLimit = formatDollars(0, quote.protectionLimit)
            val price = formatDollars(2, quote.priceDollars)
            LabeledValue(
                stringResource(R.string.protection),
                stringResource(R.string.up_to_x, protectionLimit)
            )
            LabeledValue(
                stringResource(R.string.price),
                stringResource(R.string.x_slash_month, price),
            )
        }
        val attentionNote = option.attentionNote
        // The note appears only on a selected card, and only when it holds non-whitespace text;
        // null, empty or blank notes draw nothing, including the divider.
        if (option.isSelected && !attentionNote.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            Divider(color = MaterialTheme.colors.outlineColor)
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = attentionNote.orEmpty(),
                color = MaterialTheme.colors.attentionColor,
                style = bodyStyle
            )
        }
    }
    // This spacer sits outside the card's column and provides the gap between consecutive cards in
    // `PlanList`.
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * Plan name on the left, taking the remaining width, and the subtitle on the right. A null
 * subtitle is shown as empty text so the row layout stays the same.
 */
@Composable
fun PlanDetails(
    option: SelectionOption,
    color: Color
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val quote = option.planQuote
        Text(
            text = quote.name,
            modifier = Modifier.weight(1f),
            color = color,
            style = bodyBoldStyle
        )
        Text(
            text = quote.subtitle.orEmpty(),
            color = color,
            style = labelStyle
        )
    }
}

/**
 * Shows the decline confirmation in a dialog; dismissing it, for example with a tap outside or the
 * back button, calls `dismissAction`, and visibility is controlled by the caller's state.
 */
@Composable
fun ProtectionPlanDeclineAction(dialog: DeclineConfirmationDialogData) {
    Dialog(
        onDismissRequest = {
            dialog.dismissAction.invoke()
        }
    ) {
        DeclineConsequencesCard(dialog)
    }
}

/**
 * Builds the decline consequences message: part 1, bold part 2, a blank line, part 3, then the
 * minimum plan's name in bold emphasis colour, then part 5 with the minimum plan's formatted price
 * inserted.
 */
@Composable
fun DeclineConsequences(dialog: DeclineConfirmationDialogData) {
    val textColor = MaterialTheme.colors.secondaryTextColor
    val part1 = stringResource(R.string.protection_plan_decline_consequences_part1)
    val part2 = stringResource(R.string.protection_plan_decline_consequences_part2)
    val part3 = stringResource(R.string.protection_plan_decline_consequences_part3)
    val planNameColor = MaterialTheme.colors.emphasisColor
    val part5 = stringResource(
        R.string.protection_plan_decline_consequences_part5,
        formatDollars(2, dialog.minimumPlanQuote.priceDollars)
    )
    // Every span is nested inside one paragraph style and a base span carrying the secondary text
    // colour, so the inner bold spans keep that colour unless they set their own.
    val text = buildAnnotatedString {
        withStyle(bodyStyle.toParagraphStyle()) {
            withStyle(bodyStyle.toSpanStyle().copy(color = textColor)) {
                append(part1)
                withStyle(bodyBoldStyle.toSpanStyle()) { append(part2) }
                append("\n\n")
                append(part3)
                withStyle(bodyBoldStyle.copy(color = planNameColor).toSpanStyle()) {
                    // The plan name is padded with a space on each side (a name of Minimum becomes
                    // " Minimum ") so it reads as a separate word between parts 3 and 5.
                    append(" ${dialog.minimumPlanQuote.name} ")
                }
                append(part5)
            }
        }
    }
    // The message scrolls vertically so it stays readable when it is taller than the dialog.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        Text(text = text)
    }
}

/**
 * Wraps `ProtectionPlanContent` for the dialog data in a full-width card;
 * `ProtectionPlanDeclineAction` places this card inside the dialog.
 */
@Composable
fun DeclineConsequencesCard(dialog: DeclineConfirmationDialogData) {
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        ProtectionPlanContent(dialog)
    }
}

/**
 * Root of the step. A weighted, scrollable body sits above a footer that stays visible at the
 * bottom, and the learn-more sheet is drawn after this layout.
 */
@Composable
fun ProtectionPlanScreen(
    state: Resource<ScreenState>,
    onRetryClicked: () -> Unit
) {
    // The learn-more flag survives recomposition; its setter is passed to the header icon, the
    // footer link and the sheet, so any of them can change it.
    val (showLearnMore, setShowLearnMore) = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
    ) {
        // `weight(1f)` gives the body all the height the footer does not use, so a long plan list
        // scrolls instead of pushing the footer off screen.
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp)
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                PlanHeader(setShowLearnMore)
                Spacer(modifier = Modifier.height(12.dp))
                // Each resource type renders its own body: placeholders while loading, plans and
                // decline controls on success, and a retry prompt showing the error message on
                // error; any other type leaves the body empty.
                when (state) {
                    is Loading -> {
                        LoadingPlaceholders()
                    }
                    is Success -> {
                        val data = state.data
                        PlanList(data.selectionOptions)
                        ProtectionPlanOptions(data)
                        // The dialog is composed only when confirmation data exists and its
                        // `shown` flag is true; clearing either one removes it on the next
                        // recomposition.
                        data.declineConfirmationDialogData?.let { decline ->
                            if (decline.shown) {
                                ProtectionPlanDeclineAction(decline)
                            }
                        }
                    }
                    is ErrorResource -> RetryButton(state.message, { onRetryClicked() })
                    else -> {}
                }
            }
        }

        Column {
            // The footer gets the whole resource rather than only the data, so it can disable its
            // controls when data is absent.
            ProtectionPlanFooter(
                state = state,
                onGiveUsACallClickAction = setShowLearnMore
            )
        }
    }
    // The learn-more sheet needs loaded screen data
    val data = state.data
    // The flag is not reset when data disappears, so if data becomes null while the sheet is open,
    // the sheet reappears once data returns unless the sheet's setter has set the flag to false.
    if (showLearnMore && data != null) {
        LearnMoreBottomSheet(setShowLearnMore, data.protectionPlanInfoDialogData)
    }
}
