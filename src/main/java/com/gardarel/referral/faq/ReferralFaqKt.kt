/*
 * Builds the referral FAQ screen: LearnMoreSection stacks a tappable overview line and three
 * collapsible questions separated by dividers. Every question goes through ExpandableFaqItem,
 * which keeps its own open state, swaps header padding, rotates the chevron and composes the
 * answer only while open. Answers with links build an AnnotatedString whose link spans carry a
 * string annotation tag. The tap offset from ClickableText is matched against those tags to call
 * termsOfServiceAction or referralOverviewAction on the shared ScreenState.
 */
package com.gardarel.referral.faq

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.referral.faq.ReferralFAQViewModel.ScreenState
import modifiers.conditional
import payout.PayoutFaqContent
import theme.bodyTextColor
import theme.bodyTextStyle
import theme.captionTextColor
import theme.iconTintColor
import theme.linkTextColor
import theme.titleTextColor
import theme.titleTextStyle

/**
 * Renders a header row with the title and chevron. Tapping it flips a per-item flag that picks the
 * padding lambda, drives the chevron rotation and decides whether body is composed.
 */
@Composable
public fun ExpandableFaqItem(title:String, body:@Composable () -> Unit) {
    // Plain remember, so each item starts collapsed and goes back to collapsed when it leaves the
    // composition; items never share this flag.
    val (isExpanded, setExpanded) = remember { mutableStateOf(false) }

    // Animates the column's height when the body appears or disappears.
    Column(modifier = Modifier.animateContentSize()) {
        // Tapping the header row toggles the answer; the vertical padding depends on the expanded state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { setExpanded(!isExpanded) }
                .conditional(isExpanded, ConditionalStartPadding)
                .conditional(!isExpanded, ConditionalQuestionPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Animates the chevron between 0f and 180f, so it points up when open and down when
            // closed.
            val rotationState by animateFloatAsState(targetValue = if (isExpanded) 180f else 0f)
            // Weight 1f gives the title all width not taken by the 40dp icon, keeping the chevron
            // at the row's end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.titleTextColor,
                style = titleTextStyle
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down_bold),
                contentDescription = "Expand/Collapse",
                modifier = Modifier.size(40.dp).rotate(rotationState),
                tint = MaterialTheme.colors.iconTintColor
            )
        }
        // The answer is composed only while open; the 20dp spacer sits beneath it, since the open
        // header has just 12dp bottom padding.
        if (isExpanded) {
            body()
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

@Composable
public fun PayoutFaq() {
    // The answer composable is passed straight through as the body lambda.
    ExpandableFaqItem(title = stringResource(R.string.ref_faq_when_do_i_get_referral_payout), body = PayoutFaqContent.answer)
}

/**
 * Shows an intro line followed by four numbered steps; steps one to three are plain text rows and
 * step four comes from FourthAnswer, which carries a terms link.
 */
@Composable
public fun ReferralStepsAnswer(linkColor: Color, screenState: ScreenState) {
    ExpandableFaqItem(title = stringResource(R.string.ref_faq_que2)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.ref_faq_ans2_part1),
                color = MaterialTheme.colors.bodyTextColor,
                style = bodyTextStyle,
            )
            // A 4dp gap separates the intro from the numbered list.
            Spacer(modifier = Modifier.height(4.dp))
            // Numeral and step text share a Row, so wrapped step text stays to the right of its
            // numeral.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.one_dot),
                    color = MaterialTheme.colors.bodyTextColor,
                    style = bodyTextStyle
                )
                Text(text = stringResource(R.string.ref_faq_ans2_part2), color = MaterialTheme.colors.bodyTextColor, style = bodyTextStyle)
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.two_dot), color = MaterialTheme.colors.bodyTextColor, style = bodyTextStyle)
                Text(text = stringResource(R.string.ref_faq_ans2_part3), color = MaterialTheme.colors.bodyTextColor, style = bodyTextStyle)
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.three_dot), color = MaterialTheme.colors.bodyTextColor, style = bodyTextStyle)
                Text(text = stringResource(R.string.ref_faq_ans2_part4), color = MaterialTheme.colors.bodyTextColor, style = bodyTextStyle)
            }
            FourthAnswer(linkColor, screenState)
        }
    }
}

@Composable
public fun TermsAnswer(linkColor: Color, screenState: ScreenState) {
    ExpandableFaqItem(title = stringResource(R.string.ref_faq_que3)) {
        // Body text colour is folded into one style that feeds both the paragraph and span pushes
        // below.
        val baseStyle = bodyTextStyle.copy(color = MaterialTheme.colors.bodyTextColor)
        val annotatedString = buildAnnotatedString {
            // Styles are pushed paragraph first, then span, and popped in reverse at the end of
            // the builder.
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())
            append(stringResource(R.string.ref_faq_ans3_part1))
            val termsText = stringResource(R.string.ref_faq_ans3_part2)
            // pushStringAnnotation returns a stack index; pop(termsIndex) in the finally closes
            // the annotation, so it covers exactly termsText.
            val termsIndex = pushStringAnnotation(tag = "termsOfService", annotation = "termsOfService")
            try {
                withStyle(style = bodyTextStyle.copy(color = linkColor).toSpanStyle()) {
                    append(termsText)
                }
            } finally {
                pop(termsIndex)
            }
            // This text is appended after the annotation pop, so it carries no tag and tapping it
            // triggers nothing.
            append(stringResource(R.string.ref_faq_ans3_part3))
            val overviewText = stringResource(R.string.ref_faq_ans3_part4)
            // A second, separate tag marks the overview link; its range follows the terms range
            // without overlapping it.
            val overviewIndex = pushStringAnnotation(tag = "referralProgOverview", annotation = "referralProgOverview")
            try {
                withStyle(style = bodyTextStyle.copy(color = linkColor).toSpanStyle()) {
                    append(overviewText)
                }
            } finally {
                pop(overviewIndex)
            }
            pop()
            pop()
        }
        // The handler is rebuilt only when the text or state changes. ClickableText passes a
        // character offset; with part1 of 10 characters and termsText of 5, offsets 10 to 14 match
        // the terms tag.
        val onClick = remember(annotatedString, screenState) {
            { offset: Int ->
                if (annotatedString.getStringAnnotations("termsOfService", offset, offset).firstOrNull() != null) {
                    screenState.termsOfServiceAction.invoke()
                }
                // Both tags are checked, but their ranges are disjoint, so a tap runs at most one
                // action.
                if (annotatedString.getStringAnnotations("referralProgOverview", offset, offset).firstOrNull() != null) {
                    screenState.referralOverviewAction.invoke()
                }
            }
        }
        ClickableText(text = annotatedString, onClick = onClick)
    }
}

@Composable
public fun LearnMoreSection(state: ScreenState) {
    // Scroll is applied before background and padding, so the 24dp padding lies inside the
    // scrolling, coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
            .padding(24.dp)
            .animateContentSize()
    ) {
        // Read once here and passed down to the answers that draw links.
        val linkColor = MaterialTheme.colors.linkTextColor
        val baseStyle = bodyTextStyle.copy(color = MaterialTheme.colors.captionTextColor)
        val overviewText = buildAnnotatedString {
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())
            append(stringResource(R.string.ref_faq_for_more_information_see_our))
            val overviewLabel = stringResource(R.string.ref_faq_referral_prog_overview_and_rules_dot)
            // The tag is what the click handler looks up; the annotation value is not read
            // anywhere in this code.
            val overviewIndex = pushStringAnnotation("referralProgOverview", "learnMoreCancellation")
            try {
                withStyle(style = bodyTextStyle.copy(color = linkColor).toSpanStyle()) {
                    append(overviewLabel)
                }
            } finally {
                pop(overviewIndex)
            }
            pop()
            pop()
        }
        // Any tap offset inside the tagged label calls referralOverviewAction; taps on the leading
        // text do nothing.
        val onClick = remember(overviewText, state) {
            { offset: Int ->
                val annotation = overviewText.getStringAnnotations("referralProgOverview", offset, offset).firstOrNull()
                if (annotation != null) {
                    state.referralOverviewAction.invoke()
                }
            }
        }
        ClickableText(text = overviewText, onClick = onClick)
        // A 16dp gap separates the overview line from the first question.
        Spacer(modifier = Modifier.height(16.dp))
        // Items appear in this order: payout, steps, terms, with dividers only between them.
        PayoutFaq()
        Divider()
        ReferralStepsAnswer(linkColor, state)
        Divider()
        TermsAnswer(linkColor, state)
    }
}

/**
 * Draws step four as a Row: the numeral, then text whose trailing part is a tapped terms link.
 */
@Composable
public fun FourthAnswer(linkColor: Color, screenState: ScreenState) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.four_dot),
                color = MaterialTheme.colors.bodyTextColor,
                style = bodyTextStyle
            )
            // Same style-building pattern as TermsAnswer, with one tagged span instead of two.
            val baseStyle = bodyTextStyle.copy(color = MaterialTheme.colors.bodyTextColor)
            val annotatedString = buildAnnotatedString {
                pushStyle(baseStyle.toParagraphStyle())
                pushStyle(baseStyle.toSpanStyle())
                append(stringResource(R.string.ref_faq_ans2_part5))
                val termsText = stringResource(R.string.ref_faq_ans2_part6)
                // The same termsOfService tag as in TermsAnswer, so both links lead to the same
                // action.
                val termsIndex = pushStringAnnotation(tag = "termsOfService", annotation = "termsOfService")
                try {
                    withStyle(style = bodyTextStyle.copy(color = linkColor).toSpanStyle()) {
                        append(termsText)
                    }
                } finally {
                    pop(termsIndex)
                }
                pop()
                pop()
            }
            // Matches the tap offset against the single tag; taps outside the link are ignored.
            val onClick = remember(annotatedString, screenState) {
                { offset: Int ->
                    val annotation = annotatedString.getStringAnnotations("termsOfService", offset, offset).firstOrNull()
                    if (annotation != null) {
                        screenState.termsOfServiceAction.invoke()
                    }
                }
            }
            // ClickableText reports the tapped character offset, which onClick turns into the
            // terms action.
            ClickableText(
                text = annotatedString,
                onClick = onClick
            )
        }
    }
