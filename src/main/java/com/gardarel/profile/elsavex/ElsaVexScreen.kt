/*
 * Renders either a feedback form or a thank-you screen in Compose, chosen from the presenter's
 * screen state. The form keeps no input values of its own: the rating, category, comment, email
 * and submit-enabled flag all come from FeedbackScreenState. Each user action goes to that state's
 * callbacks, so a change shows only after the presenter sends a new state. The sections are
 * stacked in one scrolling column with 16dp gaps. buildRequiredLabel builds the asterisk-marked
 * headings that several sections share.
 */
package com.gardarel.profile.elsavex

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.button.dropdownSelect
import app.button.drawButton
import app.ui.theme.AppColorPalette
import app.ui.theme.errorText
import app.ui.theme.hintText
import app.ui.theme.mutedColor
import app.ui.theme.outline
import app.ui.theme.textSecondary
import uikit.coloredShadow
import app.ui.theme.Typography
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.spToDp
import modifiers.conditional

@Composable
fun ElsaVexScreen(screenState: ElsaVexPresenter.ScreenState, onFinish: () -> Unit) {
    // The thank-you branch takes only the finish callback and reads nothing from its state object.
    when (screenState) {
        is ElsaVexPresenter.ScreenState.FeedbackScreenState -> FeedbackScreenContent(screenState)
        is ElsaVexPresenter.ScreenState.ThankYouScreenState -> ThankYouScreen(onFinish)
    }
}

@Composable
fun FeedbackScreenContent(feedbackScreenState: ElsaVexPresenter.ScreenState.FeedbackScreenState) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        HelpSubtitle(feedbackScreenState)
        VerticalSpacer(16.dp)
        AppRatingSection(feedbackScreenState)
        VerticalSpacer(16.dp)
        CategorySection(feedbackScreenState)
        VerticalSpacer(16.dp)
        FeedbackInputSection(feedbackScreenState)
        VerticalSpacer(16.dp)
        EmailSection(feedbackScreenState)
        VerticalSpacer(16.dp)
        val buttonText = stringResource(id = R.string.send_feedback)
        // A tap is passed straight to the state's submit callback. Whether the button can be
        // pressed depends entirely on submitButtonEnabled, which this screen does not compute.
        drawButton(
            text = buttonText,
            onClick = { feedbackScreenState.onClickSubmitFeedback() },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            enabled = feedbackScreenState.submitButtonEnabled
        )
    }
}

@Composable
fun HelpSubtitle(feedbackScreenState: ElsaVexPresenter.ScreenState.FeedbackScreenState) {
    val colors = MaterialTheme.colors
    // The same string is used as both the annotation tag and its value. The click handler only
    // checks that an annotation with this tag is present at the tapped offset.
    val helpPageTag = "help page"
    val helpPageUrlColor = AppColorPalette.hintText(colors)
    val part1 = stringResource(R.string.product_feedback_subtitle_pt1)
    val part2 = stringResource(R.string.product_feedback_subtitle_pt2)
    val part3 = stringResource(R.string.product_feedback_subtitle_pt3)
    val subtitleStyle = Typography.bodyLarge.copy(color = AppColorPalette.textPrimary(colors))
    // Three styles are pushed in order: paragraph, span, then the annotation. pop removes the most
    // recently pushed item, so the pop after part2 closes only the annotation and leaves part3
    // unclickable. The last two pops close the span and paragraph styles. Reordering the pops
    // would annotate the wrong text.
    val annotatedString = buildAnnotatedString {
        pushStyle(subtitleStyle.toParagraphStyle())
        pushStyle(subtitleStyle.toSpanStyle())
        append(part1)
        pushStringAnnotation(
            tag = helpPageTag,
            annotation = helpPageTag,
        )
        withStyle(Typography.bodyLarge.copy(color = helpPageUrlColor).toSpanStyle()) { append(part2) }
        pop()
        append(part3)
        pop()
        pop()
    }
    // Querying with start and end both equal to the tapped offset returns only annotations that
    // cover that character. For example, if part1 has 20 characters and part2 has 9, only offsets
    // 20 to 28 call onClickHelpPage.
    ClickableText(
        text = annotatedString,
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = helpPageTag,
                start = offset,
                end = offset,
            ).firstOrNull()?.let { feedbackScreenState.onClickHelpPage() }
        }
    )
    // isRequired = true puts the asterisk in front of the text. This note therefore starts with
    // the same mark that the required headings show after their labels.
    val isRequiredText = buildRequiredLabel(
        labelRes = R.string.is_required,
        isRequired = true,
        textStyle = Typography.bodySmall,
    )
    Spacer(Modifier.height(4.dp))
    Text(
        text = isRequiredText
    )
}

@Composable
fun FeedbackInputSection(feedbackScreenState: ElsaVexPresenter.ScreenState.FeedbackScreenState) {
    val colors = MaterialTheme.colors
    Text(
        text = buildRequiredLabel(R.string.feedback),
        color = AppColorPalette.textPrimary(colors),
        style = Typography.titleSmall,
    )
    Spacer(Modifier.height(4.dp))
    // The field shows only what additionalCommentText holds. If the presenter does not write the
    // typed value back into the state, the text stays unchanged. The fixed 120dp height gives room
    // for several lines.
    OutlinedTextField(
        value = feedbackScreenState.additionalCommentText,
        onValueChange = { feedbackScreenState.onAdditionalCommentTextUpdated(it) },
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        textStyle = Typography.bodyMedium.copy(color = AppColorPalette.textPrimary(colors)),
        placeholder = {},
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = AppColorPalette.textPrimary(colors),
            backgroundColor = colors.surface,
        ),
    )
}

@Composable
fun AppRatingSection(feedbackScreenState: ElsaVexPresenter.ScreenState.FeedbackScreenState) {
    val colors = MaterialTheme.colors
    Text(
        text = buildRequiredLabel(R.string.app_rating),
        color = AppColorPalette.textPrimary(colors),
        style = Typography.titleSmall
    )
    Spacer(Modifier.height(4.dp))
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // repeat passes indices 0 to 4, so the stars are numbered 1 to 5. weight(1f) splits the
        // row width equally among them after the 4dp gaps.
        repeat(5) {
            RatingStar(
                ratingInputState = feedbackScreenState,
                ratingStar = it + 1,
                modifier = Modifier.weight(1f)
            )
        }
    }
    Spacer(Modifier.height(8.dp))
    // Each caption takes half the width, with one aligned to the start and one to the end. The two
    // ends of the scale therefore sit under star 1 and star 5.
    Row {
        Text(
            text = stringResource(id = R.string.very_dissatisfied),
            color = AppColorPalette.textSecondary(colors),
            textAlign = TextAlign.Start,
            style = Typography.labelLarge,
            modifier = Modifier.weight(1f)
        )
        Text(
            text = stringResource(id = R.string.very_satisfied),
            color = AppColorPalette.textSecondary(colors),
            textAlign = TextAlign.End,
            style = Typography.labelLarge,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun RatingStar(
    ratingInputState: ElsaVexPresenter.ScreenState.FeedbackScreenState,
    ratingStar: Int,
    modifier: Modifier
) {
    // A star is highlighted only when its own number equals the selection, so lower numbers are
    // not filled in as well. If selectedRating matches none of 1 to 5, every star uses the muted
    // color.
    val isSelectedStar = ratingInputState.ratingInputState.selectedRating == ratingStar
    val ratingColor = if (isSelectedStar) {
        AppColorPalette.textPrimary(MaterialTheme.colors)
    } else {
        AppColorPalette.mutedColor(MaterialTheme.colors)
    }
    val colors = MaterialTheme.colors
    // Modifier order matters here. The shadow is drawn before the clip, so it stays outside the
    // rounded shape. The clip comes before clickable, so the ripple is cut to the corners. Padding
    // is last, so the whole padded box responds to taps.
    Box(
        modifier = modifier
            .coloredShadow(
                color = AppColorPalette.textPrimary(colors),
                borderRadius = 12.dp,
                offsetY = 1.dp,
                offsetX = 1.dp
            )
            .clip(RoundedCornerShape(12.dp))
            .background(colors.surface)
            // The selected star gets a thicker border in the rating color.
            .conditional(isSelectedStar) {
                border(2.dp, ratingColor, RoundedCornerShape(12.dp))
            }
            .conditional(!isSelectedStar) {
                // Unselected stars get a 1dp border in the outline color, so exactly one of the
                // two conditional borders applies to each star.
                border(1.dp, AppColorPalette.outline(MaterialTheme.colors), RoundedCornerShape(12.dp))
            }
            .clickable { ratingInputState.ratingInputState.onRatingSelectionUpdated(ratingStar) }
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = ratingStar.toString(),
                color = ratingColor,
                style = Typography.bodyMedium,
            )
            HorizontalSpacer(4.dp)
            // The icon's size is the bodyMedium font size converted to dp, so the star matches the
            // digit beside it. It has no content description; the number text carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_star_fill),
                contentDescription = null,
                modifier = Modifier.size(spToDp(Typography.bodyMedium.fontSize)),
                tint = ratingColor
            )
        }
    }
}

@Composable
fun EmailSection(feedbackScreenState: ElsaVexPresenter.ScreenState.FeedbackScreenState) {
    val colors = MaterialTheme.colors
    Text(
        text = stringResource(id = R.string.email_optional),
        color = AppColorPalette.textPrimary(colors),
        style = Typography.titleSmall,
    )
    Spacer(Modifier.height(4.dp))
    // Email is labelled optional with plain text and no asterisk, unlike the three required
    // sections above. The field is controlled by emailAddressText in the same way as the comment
    // field.
    OutlinedTextField(
        value = feedbackScreenState.emailAddressText,
        onValueChange = { feedbackScreenState.onEmailAddressTextUpdated(it) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = {},
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = AppColorPalette.textPrimary(colors),
            backgroundColor = colors.surface,
        ),
    )
}

@Composable
fun CategorySection(feedbackScreenState: ElsaVexPresenter.ScreenState.FeedbackScreenState) {
    Text(
        text = buildRequiredLabel(R.string.feedback_category),
        color = AppColorPalette.textPrimary(MaterialTheme.colors),
        style = Typography.titleSmall
    )
    Spacer(Modifier.height(4.dp))
    // Each CommentCategory carries its own text and click handler. A choice is reported through
    // onClickCategory, and the shown text comes back only through selectedCommentCategoryText in a
    // later state.
    val valueText = stringResource(id = R.string.select_one)
    // enabled stays false until a category is chosen, because the selected text is null until
    // then.
    dropdownSelect(
        enabled = feedbackScreenState.selectedCommentCategoryText != null,
        selectedText = feedbackScreenState.selectedCommentCategoryText,
        placeHolderText = valueText,
        options = feedbackScreenState.commentCategories,
        onOptionClicked = { category: ElsaVexPresenter.CommentCategory -> category.onClickCategory() },
        text = { category: ElsaVexPresenter.CommentCategory -> category.text }
    )
}

@Composable
fun ThankYouScreen(onFinish: () -> Unit) {
    // The title, image and button are centered and spaced 16dp apart. Scrolling keeps the Done
    // button reachable on short screens.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.thanks_for_your_feedback_exclamation_mark),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = Typography.titleLarge,
        )
        Image(
            painter = painterResource(R.drawable.ic_neighbor),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )
        // Done only calls onFinish; this screen holds no state to submit.
        drawButton(
            text = stringResource(id = R.string.done),
            onClick = { onFinish() },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Builds a label with a colored asterisk: after the label text by default,
 * or in front of it when [isRequired] is true.
 */
@Composable
fun buildRequiredLabel(
    @StringRes labelRes: Int,
    isRequired: Boolean = false,
    textStyle: TextStyle = Typography.bodySmall,
): AnnotatedString {
    val colors = MaterialTheme.colors
    val label = stringResource(id = labelRes)
    val asterisk = stringResource(id = R.string.asterisk_symbol)
    // The label text uses the primary text color and the asterisk uses the error color. Both are
    // built from the same textStyle, so they share its size and weight.
    val mainTextStyle = textStyle.copy(color = AppColorPalette.textPrimary(colors))
    val asteriskStyle = textStyle.copy(color = AppColorPalette.errorText(colors))
    return buildAnnotatedString {
        pushStyle(mainTextStyle.toParagraphStyle())
        // The returned text carries span and paragraph styles taken from textStyle. Properties set
        // there take precedence over the style given to the Text that displays the label.
        pushStyle(mainTextStyle.toSpanStyle())
        // Take a label text L and an asterisk text A. The default case produces "L A", with the
        // space added here. With isRequired it produces "AL", with no space between them.
        if (!isRequired) append("$label ")
        pushStringAnnotation(
            tag = "asterisk",
            annotation = "asterisk",
        )
        withStyle(asteriskStyle.toSpanStyle()) { append(asterisk) }
        // This pop closes only the "asterisk" annotation, so the label that follows in the
        // isRequired case is not annotated. The two pops after it close the span and paragraph
        // styles in reverse order of pushing.
        pop()
        if (isRequired) append(label)
        pop()
        pop()
    }
}
