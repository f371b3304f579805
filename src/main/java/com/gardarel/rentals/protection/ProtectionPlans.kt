/*
 * Builds a protection-plan help screen in Compose from a ProtectionHelpViewModel.ScreenState. The
 * screen shows a title chosen by contact mode, optional quote details (name, limit, deductible and
 * monthly price), a mode-specific body paragraph, and call and email buttons. ProtectionPlan
 * arranges these parts. ProtectionDetails pushes a paragraph style and a span style onto an
 * AnnotatedString builder, hands the builder to one of five text composables that append localized
 * strings, and then pops both styles. Sample deductibles and quotes are also defined at top level.
 */
package com.gardarel.rentals.protection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.button.drawButton
import com.gardarel.js.R
import com.gardarel.repositories.network.protection.Deductible
import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import animation.FormatUtils
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import app.ui.theme.bodyColor
import app.ui.theme.dividerColor
import app.ui.theme.titleColor

/**
 * Shared by the sample quotes below; only the Standard quote uses this dollar-type deductible.
 */
private val dollarDeductible = Deductible(
    "",
    type = "dollar",
    value = 150
)

/**
 * Reused by both the Moderate and Minimum sample quotes.
 */
private val percentageDeductible = Deductible(
    "",
    type = "percentage",
    value = 10
)

/**
 * Sample quotes with falling limit and price, 50000/1499 down to 5000/599; Moderate has an empty
 * subtitle, and all three are eligible for upgrade.
 */
val quotes = listOf(
    ProtectionPlanQuote(
        quoteId = "StandardQuoteId",
        name = "Standard",
        subtitle = "Store confidently",
        protectionLimit = 50000.0,
        deductible = dollarDeductible,
        priceCents = 1499,
        eligibleForUpgrade = true
    ),
    ProtectionPlanQuote(
        quoteId = "ModerateQuoteId",
        name = "Moderate",
        subtitle = "",
        protectionLimit = 25000.0,
        deductible = percentageDeductible,
        priceCents = 999,
        eligibleForUpgrade = true
    ),
    ProtectionPlanQuote(
        quoteId = "MinimumQuoteId",
        name = "Minimum",
        subtitle = "An economical option",
        protectionLimit = 5000.0,
        deductible = percentageDeductible,
        priceCents = 599,
        eligibleForUpgrade = true
    )
)

@Composable
fun PlanTitle(screen: ProtectionHelpViewModel.ScreenState) {
    // The when is used as a value with no else branch, so every ContactMode must be covered and a
    // new mode needs a branch here; both quote modes show the same "your plan" title.
    val s = when (screen.mode) {
        is ProtectionHelpViewModel.ContactMode.ActiveQuoteMode -> stringResource(R.string.your_plan)
        is ProtectionHelpViewModel.ContactMode.ExpiredQuoteMode -> stringResource(R.string.your_plan)
        is ProtectionHelpViewModel.ContactMode.ActiveNoQuoteMode -> stringResource(R.string.add_a_protection_plan)
        is ProtectionHelpViewModel.ContactMode.ExpiredNoQuoteMode -> stringResource(R.string.we_are_sorry)
        ProtectionHelpViewModel.ContactMode.DefaultMode -> stringResource(R.string.protection_plan)
    }
    Text(
        text = s,
        color = AppColorPalette.titleColor(MaterialTheme.colors),
        style = AppTypography.headlineMedium
    )
}

@Composable
fun ProtectionPlan(
    screen: ProtectionHelpViewModel.ScreenState
) {
    Column(
        Modifier.fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(24.dp)
    ) {
        // Plan information fills the remaining space; contact actions stay below it.
        Column(Modifier.fillMaxWidth().weight(1f)) {
            PlanTitle(screen)
            // Copied into a local so the null check smart-casts; with no quote, the whole details
            // block, its divider included, is skipped and only the title and body text show.
            val quote = screen.planQuote
            if (quote != null) {
                QuoteDetails(quote)
            }

            ProtectionDetails(screen)
        }
        ContactActions(screen)
    }
}

@Composable
fun ContactActions(screen: ProtectionHelpViewModel.ScreenState) {
    val modifier = Modifier.fillMaxWidth()
    Column(modifier) {
        Spacer(Modifier.height(12.dp))
        // Each button gets its own full-width modifier, so the call and email buttons are equally
        // wide.
        var mod = Modifier.fillMaxWidth()
        // The screen actions run only when the button is clicked, not during composition.
        drawButton(
            onClick = { screen.phoneCallClickAction() },
            modifier = mod,
            text = stringResource(R.string.give_us_a_call),
            leadingIcon = painterResource(R.drawable.ic_phone)
        )

        Spacer(Modifier.height(8.dp))
        mod = Modifier.fillMaxWidth()
        drawButton(
            onClick = { screen.emailClickAction() },
            modifier = mod,
            text = stringResource(R.string.email_us),
            leadingIcon = painterResource(R.drawable.ic_envelope)
        )
    }
}

@Composable
fun ProtectionDetails(screen: ProtectionHelpViewModel.ScreenState) {
    // The body colour is folded into the title style once, so every helper's text inherits it
    // unless it pushes its own span style.
    val style = AppTypography.titleMedium.copy(color = AppColorPalette.bodyColor(MaterialTheme.colors))
    val text = buildAnnotatedString {
        // Both styles stay open while a helper appends, so everything the helper writes lies
        // inside them.
        pushStyle(style.toParagraphStyle())
        pushStyle(style.toSpanStyle())
        // buildAnnotatedString is inline, which is why the composable helpers can call
        // stringResource inside its block.
        when (screen.mode) {
            is ProtectionHelpViewModel.ContactMode.ActiveNoQuoteMode -> NotProtectedInWindowText(this, screen)
            is ProtectionHelpViewModel.ContactMode.ExpiredNoQuoteMode -> NotProtectedOutOfWindowText(this, screen)
            is ProtectionHelpViewModel.ContactMode.ActiveQuoteMode -> ProtectedInWindowText(this, screen)
            is ProtectionHelpViewModel.ContactMode.ExpiredQuoteMode -> ProtectedOutOfWindowText(this, screen)
            is ProtectionHelpViewModel.ContactMode.DefaultMode -> ProtectedGenericText(this, screen)
        }
        // The two pops close the span style and then the paragraph style, the reverse of the
        // pushes; helpers must leave the style stack as they found it, as the withStyle block in
        // ProtectedOutOfWindowText does.
        pop()
        pop()
    }
    Spacer(Modifier.height(12.dp))
    // Lets the user select and copy the body paragraph.
    SelectionContainer {
        Text(text)
    }
}

@Composable
fun QuoteDetails(q: ProtectionPlanQuote) {
    Spacer(Modifier.height(12.dp))
    val formatCurrency = FormatUtils.formatCurrency(0, q.protectionLimit)
    val dollars = q.priceDollars
    val formatCurrency2 = FormatUtils.formatCurrency(2, dollars)
    // The raw string puts literal quote marks around the name, so a quote named Standard displays
    // as "Standard" with the quote marks.
    Text(
        text = """"${q.name}"""",
        color = AppColorPalette.titleColor(MaterialTheme.colors),
        style = AppTypography.titleLarge
    )
    Spacer(Modifier.height(2.dp))
    InfoRow(
        stringResource(R.string.protection),
        stringResource(R.string.up_to_x, formatCurrency)
    )
    val d = q.deductible
    // toDisplayText takes Resources rather than running in composition, so they are fetched from
    // the current Context.
    val context = LocalContext.current
    val resources = context.resources
    val displayText = d.toDisplayText(resources)
    InfoRow(stringResource(R.string.deductible), displayText)
    // The price, formatted from priceDollars with a first argument of 2, goes into the per-month
    // template; the limit above uses 0.
    InfoRow(
        stringResource(R.string.price),
        stringResource(R.string.x_slash_month, formatCurrency2)
    )
    Spacer(Modifier.height(6.dp))
    Divider(color = AppColorPalette.dividerColor(MaterialTheme.colors))
}

@Composable
fun InfoRow(
    header: String,
    body: String
) {
    Spacer(Modifier.height(2.dp))
    // The header takes all leftover width through weight(1f), which pushes the body text to the
    // row's end.
    Row(Modifier) {
        Text(
            text = header,
            modifier = Modifier.weight(1f),
            color = AppColorPalette.titleColor(MaterialTheme.colors),
            style = AppTypography.titleMedium
        )
        Text(
            text = body,
            color = AppColorPalette.bodyColor(MaterialTheme.colors),
            style = AppTypography.titleMedium
        )
    }
}

@Composable
fun ProtectedOutOfWindowText(
    s: AnnotatedString.Builder,
    screen: ProtectionHelpViewModel.ScreenState
) {
    // When planQuote is null, the name falls back to an empty string and the limit to 0.0 before
    // formatting, so the template still receives both arguments.
    s.append(
        stringResource(
            R.string.protected_out_of_window_body_text_part_1,
            screen.planQuote?.name.orEmpty(),
            FormatUtils.formatCurrency(0, screen.planQuote?.protectionLimit ?: 0.0)
        )
    )
    // The middle sentence gets the titleSmall span style on top of the body style, and withStyle
    // pops it again before part 3 is appended.
    s.withStyle(AppTypography.titleSmall.toSpanStyle()) {
        append(stringResource(R.string.protected_out_of_window_body_text_part_2))
    }
    s.append(
        stringResource(
            R.string.protected_out_of_window_body_text_part_3,
            screen.readableDeadline
        )
    )
}

@Composable
fun ProtectedInWindowText(
    s: AnnotatedString.Builder,
    screen: ProtectionHelpViewModel.ScreenState
) {
    // Uses the same null fallbacks as the out-of-window text, then appends the deadline sentence
    // with no extra styling.
    s.append(
        stringResource(
            R.string.protected_in_window_body_text_part_1,
            screen.planQuote?.name.orEmpty(),
            FormatUtils.formatCurrency(0, screen.planQuote?.protectionLimit ?: 0.0)
        )
    )
    var str = screen.readableDeadline
    s.append(stringResource(R.string.protected_in_window_body_text_part_2, str))
}

@Composable
fun ProtectedGenericText(
    s: AnnotatedString.Builder,
    screen: ProtectionHelpViewModel.ScreenState
) {
    // Shown in DefaultMode, and only names the plan and its formatted limit, with no deadline.
    s.append(
        stringResource(
            R.string.protected_generic_text,
            screen.planQuote?.name.orEmpty(),
            FormatUtils.formatCurrency(0, screen.planQuote?.protectionLimit ?: 0.0)
        )
    )
}

@Composable
fun NotProtectedOutOfWindowText(
    s: AnnotatedString.Builder,
    screen: ProtectionHelpViewModel.ScreenState
) {
    // The no-quote modes show no plan data; only the readable deadline goes into the template.
    var str = screen.readableDeadline
    s.append(stringResource(R.string.not_protected_out_of_window_body_text, str))
}

@Composable
fun NotProtectedInWindowText(
    s: AnnotatedString.Builder,
    screen: ProtectionHelpViewModel.ScreenState
) {
    // The in-window variant fills its single template with the deadline alone.
    s.append(
        stringResource(
            R.string.not_protected_in_window_body_text,
            screen.readableDeadline
        )
    )
}
