/*
 * Builds the referral FAQ screen in Compose. FaqScreen puts FaqContent inside a scaffold with a
 * back arrow, and FaqContent stacks a heading, a centred "learn more" sentence and three
 * collapsible question sections split by dividers. Each section goes through ExpandableSection,
 * which keeps its own open flag in remembered state, so sections open and close on their own. Link
 * phrases are annotated strings with tagged ranges. Tap handlers look up the tag at the tapped
 * offset and call ScreenState's onReferralOverviewClick or onTermsOfServiceClick, the only use
 * made of ScreenState here. The file-wide opt-in is needed for withAnnotation.
 */
@file:OptIn(ExperimentalTextApi::class)

package app.help2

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
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.js.R

/**
 * rememberScrollState keeps the scroll offset across recompositions, and the 16 dp side padding
 * here adds to the padding FaqScreen already applies.
 */
@Composable
fun FaqContent(state: ScreenState) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the heading overrides the column's Start alignment to sit centred.
        Text(
            stringResource(R.string.faqs),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppColorPalette.headerText(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = Typography.headlineSmall
        )

        VerticalSpacer(28.dp)

        // Read once and passed down, so every link on the screen shares one colour.
        val linkColor = AppColorPalette.linkText(MaterialTheme.colors)


        // Have Concern ?
        val baseStyle = Typography.bodyLarge.copy(
            color = AppColorPalette.textSecondary(MaterialTheme.colors),
            textAlign = TextAlign.Center
        )
        // The paragraph style is pushed first so the centred alignment covers the whole string.
        // The span style sets the secondary text colour until the link's own span style overrides
        // it.
        val learnMore = buildAnnotatedString {
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())
            append(stringResource(R.string.ref_faq_have_concerns_check_out_our_more))

            val overviewText = stringResource(R.string.ref_faq_referral_prog_overview_and_rules_dot)
            // Only the tag is matched in onClick, so the value "learnMoreCancellation" is never
            // read.
            withAnnotation("referralProgOverview", "learnMoreCancellation") {
                withStyle(Typography.bodyLarge.copy(color = linkColor).toSpanStyle()) {
                    append(overviewText)
                }
            }
            // Pops run in reverse push order, closing the span style and then the paragraph style.
            // withAnnotation and withStyle have already closed their own ranges.
            pop()
            pop()
        }

        // With start and end both set to the tapped offset, getStringAnnotations returns only tags
        // covering that character. For example, a tap inside the lead-in sentence finds nothing,
        // so no callback runs.
        ClickableText(
            text = learnMore,
            onClick = { offset ->
                learnMore.getStringAnnotations(
                    "referralProgOverview",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let {
                    state.onReferralOverviewClick()
                }
            }
        )



        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        // The order of the sections is payout, referral rules, then terms. A divider separates
        // each pair.
        PayoutFaqItem()
        Divider()
        ReferralFaqAnswers(linkColor, state)
        Divider()
        TermsFaqAnswer(linkColor, state)
    }
}

@Composable
fun ExpandableSection(
    title: String,
    content: @Composable () -> Unit
) {
    // remember has no key, so each section instance keeps its own flag, starting collapsed. The
    // flag is not saved across configuration changes.
    val (expanded, setExpanded) = remember { mutableStateOf(false) }

    // animateContentSize animates the height change when the answer appears or disappears.
    Column(modifier = Modifier.animateContentSize()) {
        // The whole row toggles the section. An open section gets a smaller bottom gap (12 dp
        // instead of 20 dp), so the answer sits closer to its question.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { setExpanded(!expanded) }
                .conditional(expanded, FaqItemTopPadding)
                .conditional(!expanded, FaqItemBottomPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Chevron turns upside down while the section is expanded
            val rotation by animateFloatAsState(if (expanded) 180f else 0f)
            // weight(1f) gives the title all the width the icon leaves, which keeps the chevron at
            // the end of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = Typography.titleMedium
            )
            // The rotation animates between 0 and 180 degrees, so the same down-chevron drawable
            // points up while the section is open.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down_bold),
                contentDescription = "Expand/Collapse",
                modifier = Modifier.size(40.dp).rotate(rotation),
                tint = AppColorPalette.iconTint(MaterialTheme.colors)
            )
        }

        // The answer is composed only while open, so any state remembered inside it is dropped on
        // collapse. The 20 dp spacer replaces the bottom padding the header loses when open.
        if (expanded) {
            content()
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

@Composable
fun PayoutFaqItem() {
    ExpandableSection(title = stringResource(R.string.ref_faq_when_will_i_receive_my_referral_payout)) {
        Text(
            text = stringResource(R.string.ref_faq_ans1),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.bodyLarge
        )
    }
}

@Composable
fun ReferralFaqAnswers(linkColor: Color, screenState: ScreenState) {
    // The numbered list is built from rows, each a number label beside its text. The second Text
    // in a row takes the width the label leaves and wraps there.
    ExpandableSection(title = stringResource(R.string.ref_faq_que2)) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.ref_faq_ans2_part1),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = Typography.bodyLarge
            )
            // A 4 dp gap separates the intro sentence from the list.
            Spacer(modifier = Modifier.height(4.dp))

            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    stringResource(R.string.one_dot),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.bodyLarge
                )
                Text(
                    text = stringResource(R.string.ref_faq_v3_ans2_part2),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.bodyLarge
                )
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    stringResource(R.string.two_dot),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.bodyLarge
                )
                Text(
                    text = stringResource(R.string.ref_faq_v3_ans2_part3),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.bodyLarge
                )
            }

            // The third item lives in its own composable because it has a tappable link, unlike
            // items one and two.
            ThreeDotFaqAnswer(linkColor, screenState)
        }
    }
}

@Composable
fun ThreeDotFaqAnswer(linkColor: Color, screenState: ScreenState) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.three_dot),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.bodyLarge
        )
        // Unlike the learn-more sentence, no alignment is set here, so the text keeps the default
        // start alignment.
        val baseStyle = Typography.bodyLarge.copy(color = AppColorPalette.textPrimary(MaterialTheme.colors))
        val termsAndConds = buildAnnotatedString {
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())

            append(stringResource(R.string.ref_faq_v3_ans2_part4))

            val termsText = stringResource(R.string.ref_faq_v3_ans2_part5)
            // Tag and value are both "termsOfService". The click handler matches only the tag.
            withAnnotation("termsOfService", "termsOfService") {
                withStyle(Typography.bodyLarge.copy(color = linkColor).toSpanStyle()) {
                    append(termsText)
                }
            }

            pop()
            pop()
        }

        // Taps outside the tagged range find no annotation and do nothing.
        ClickableText(
            text = termsAndConds,
            onClick = { offset ->
                termsAndConds.getStringAnnotations(
                    "termsOfService",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let {
                    screenState.onTermsOfServiceClick()
                }
            })
    }
}

@Composable
fun TermsFaqAnswer(linkColor: Color, screenState: ScreenState) {
    ExpandableSection(title = stringResource(R.string.ref_faq_que3)) {
        val baseStyle = Typography.bodyLarge.copy(color = AppColorPalette.textPrimary(MaterialTheme.colors))
        // One paragraph holds two links with different tags. Appending them in turn keeps their
        // ranges from overlapping.
        val termsAndRefer = buildAnnotatedString {
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())

            append(stringResource(R.string.ref_faq_ans3_part1))

            val termsText = stringResource(R.string.ref_faq_ans3_part2)
            withAnnotation("termsOfService", "termsOfService") {
                withStyle(Typography.bodyLarge.copy(color = linkColor).toSpanStyle()) {
                    append(termsText)
                }
            }

            append(stringResource(R.string.ref_faq_ans3_part3))

            val overviewText = stringResource(R.string.ref_faq_ans3_part4)
            withAnnotation("referralProgOverview", "referralProgOverview") {
                withStyle(Typography.bodyLarge.copy(color = linkColor).toSpanStyle()) {
                    append(overviewText)
                }
            }

            pop()
            pop()
        }

        // Both lookups run on every tap. Because the ranges don't overlap, at most one callback
        // fires, and a tap on plain text fires none.
        ClickableText(
            text = termsAndRefer,
            onClick = { offset ->
                termsAndRefer.getStringAnnotations(
                    "termsOfService",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let {
                    screenState.onTermsOfServiceClick()
                }
                termsAndRefer.getStringAnnotations(
                    "referralProgOverview",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let {
                    screenState.onReferralOverviewClick()
                }
            })
    }
}

@Composable
fun FaqScreen(screenState: ScreenState, onBackPressed: () -> Unit) {
    // The scaffold's content padding is applied below, so the FAQ column starts under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.faqs)) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        // contentDescription is null, so accessibility services get no label for
                        // the back icon.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background
            )
        }
    ) {
        // Background comes before the padding modifiers, so the colour also fills the padded
        // margins.
        Column(
            Modifier
                .background(MaterialTheme.colors.background)
                .padding(it)
                .padding(horizontal = dimensionResource(R.dimen.activity_horizontal_padding))
        ) {
            FaqContent(screenState)
        }
    }
}
