/*
 * Renders the renter offboarding screen from one UiState and sends user actions back as Intent
 * values through a single callback. OffboardingScaffold places a top bar with a close button over
 * RenterOffboardingContent. That content stacks a scrolling column of question, description and
 * notice sections above a fixed summary area. The optional sections each read their own part of
 * the UiState and draw nothing when it is null, hidden or empty. The two follow-up question
 * sections share one ScrollState, so a newly shown question can scroll the column to its bottom.
 */
@file:JvmName("RenterOffboaringScreenComposablesKt")

package com.gardarel.chat.conversation.renteroffboarding

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.gardarel.appresources.material3.components.InfoRow
import com.gardarel.appresources.material3.components.TextInputField
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.appresources.material3.helpers.VerticalSpacer
import com.gardarel.chat.conversation.home.messages.ui.messageIconModifier

import palette.AppPalette
import reasons.ReasonOptions
import reasons.ReasonOptionsDropdown
import theme.AppTypography
import theme.footnoteColor
import theme.noticeColor
import theme.promptColor
import theme.summaryColor

/**
 * The same processIntent callback goes to both the top bar and the content. The caller's modifier
 * is extended with fillMaxSize, and innerPadding keeps the content clear of the top bar.
 */
@Composable
fun OffboardingScaffold(
    uiState: RenterOffboardingViewModel.UiState,
    modifier: Modifier,
    processIntent: (RenterOffboardingViewModel.Intent) -> Unit,
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { OffboardingTopBar(processIntent) },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            RenterOffboardingContent(uiState, processIntent)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OffboardingTopBar(
    onAction: (RenterOffboardingViewModel.Intent) -> Unit,
) {
    // The title slot is left empty. The only action is the close icon, which sends Intent.Close
    // through onAction, and the icon has no content description.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { onAction(RenterOffboardingViewModel.Intent.Close) }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
    )
}

@Composable
fun RenterOffboardingContent(
    uiState: RenterOffboardingViewModel.UiState,
    processIntent: (RenterOffboardingViewModel.Intent) -> Unit,
) {
    Column(androidx.compose.animation.i_2.a(Modifier.fillMaxSize())) {
        // Created here so the scrolling column and both question lists work on the same state. The
        // lists animate it to maxValue when their keys change.
        val scrollState = rememberScrollState()
        // weight(1f) gives this column all the height left after SummaryHeader is measured. The
        // summary therefore stays pinned under the scrolling area instead of scrolling away with
        // it.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(8.dp)
        ) {
            // The initial question is always shown. The sections below follow it in a fixed
            // top-to-bottom order, so each newly revealed question appears under the previous one.
            ReasonOptions(uiState.initialQuestion, null)
            CategoryQuestionList(uiState, scrollState)
            QuestionList(uiState, scrollState)
            ReasonDescription(uiState)
            ConditionalNotice(uiState)
            CancellationFeeEducationNotes(uiState.cancellationFeeEducationNotes)
            // Keeps the last section from touching the summary area when scrolled to the end.
            Spacer(Modifier.height(16.dp))
        }
        SummaryHeader(uiState)
    }
}

@Composable
fun CategoryQuestionList(
    uiState: RenterOffboardingViewModel.UiState,
    state: ScrollState,
) {
    val categoryQuestion = uiState.reasonCategoryQuestion
    if (categoryQuestion != null) {
        Spacer(Modifier.height(8.dp))
        Box(Modifier.fillMaxWidth()) {
            // Scroll to the bottom so the newly shown question is visible.
            LaunchedEffect(uiState.initialQuestion) {
                // The effect is keyed on initialQuestion, the question above this one, and not on
                // categoryQuestion itself. It runs when this block first enters composition, and
                // again when initialQuestion changes while a category question is present.
                // maxValue is read when the effect starts.
                state.animateScrollTo(state.maxValue)
            }
            ReasonOptions(categoryQuestion, null)
        }
    }
}

@Composable
fun QuestionList(
    uiState: RenterOffboardingViewModel.UiState,
    state: ScrollState,
) {
    val reasonQuestion = uiState.reasonQuestion
    if (reasonQuestion != null) {
        Spacer(Modifier.height(8.dp))
        Box(Modifier.fillMaxWidth()) {
            // Scroll to the bottom so the newly shown question is visible.
            LaunchedEffect(uiState.reasonCategoryQuestion) {
                // Keyed on reasonCategoryQuestion, the question above this one. A new category
                // answer therefore re-triggers the scroll even when reasonQuestion stays non-null.
                state.animateScrollTo(state.maxValue)
            }
            // Long option lists are shown as a dropdown instead of inline options.
            if (reasonQuestion.options.size > 5) {
                // Six or more options take this dropdown branch. Exactly five options still render
                // inline through ReasonOptions.
                ReasonOptionsDropdown(reasonQuestion, Modifier.fillMaxWidth().padding(8.dp))
            } else {
                ReasonOptions(reasonQuestion, null)
            }
        }
    }
}

@Composable
fun ReasonDescription(
    uiState: RenterOffboardingViewModel.UiState,
) {
    val descriptionInput = uiState.descriptionInput
    // Only the Visible variant renders anything. The input is backed by the textFieldState carried
    // in that variant, so typed text is held outside this composable.
    if (descriptionInput is RenterOffboardingViewModel.DescriptionInput.Visible) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                stringResource(2132084516),
                Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.promptColor,
                textAlign = TextAlign.Center,
                style = AppTypography.bodyStyle,
            )
            TextInputField(
                descriptionInput.textFieldState,
                stringResource(2132083907),
                Modifier.fillMaxWidth(),
                textStyle = AppTypography.titleStyle,
            )
        }
    }
}

@Composable
fun ConditionalNotice(
    uiState: RenterOffboardingViewModel.UiState,
) {
    // Only the Shown variant renders. The text is a fixed string resource, and no data from the
    // notice itself is displayed.
    if (uiState.notice is RenterOffboardingViewModel.Notice.Shown) {
        Text(
            stringResource(2132082973),
            Modifier.fillMaxWidth().padding(16.dp),
            color = MaterialTheme.colorScheme.noticeColor,
            style = AppTypography.bodyStyle,
        )
    }
}

@Composable
fun CancellationFeeEducationNotes(
    cancellationFeeEducationNotes: List<String>,
) {
    // An empty list draws no card, so no header appears without notes.
    if (!cancellationFeeEducationNotes.isEmpty()) {
        EducationNotesCard(cancellationFeeEducationNotes)
    }
}

@Composable
fun EducationNotesCard(
    notes: List<String>,
) {
    // Shadow and clip use the same 24dp rounded shape, so the card's shadow and its clipped edges
    // line up.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .shadow(8.dp, RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppPalette.cardBackground)
                .padding(24.dp)
        ) {
            Row(Modifier.fillMaxWidth()) {
                Icon(
                    painterResource(2131231303),
                    null,
                    messageIconModifier(Modifier),
                    tint = AppPalette.iconTint,
                )
                HorizontalSpacer(10.dp)
                Text(
                    stringResource(2132082974),
                    color = AppPalette.titleText,
                    style = AppTypography.titleStyle,
                )
            }
            VerticalSpacer(10.dp, null)
            // Dividers go only between notes because index 0 gets none. For example, three notes
            // produce two dividers.
            notes.forEachIndexed { index, note ->
                if (index > 0) {
                    HorizontalDivider(
                        Modifier.padding(vertical = 16.dp),
                        color = AppPalette.secondaryText,
                    )
                }
                NoteItem(note)
            }
        }
    }
}

@Composable
fun NoteItem(
    text: String,
) {
    Column(Modifier) {
        Text(
            text,
            color = AppPalette.secondaryText,
            style = AppTypography.bodyStyle,
        )
    }
}

/**
 * Always drawn, under the weighted scrolling column. summary is read without a null check, while
 * summaryNote is optional.
 */
@Composable
fun SummaryHeader(
    uiState: RenterOffboardingViewModel.UiState,
) {
    Column(
        androidx.compose.animation.i_2.a(
            Modifier
                .fillMaxWidth()
                .shadow(1.dp)
                .padding(16.dp)
        )
    ) {
        val summary = uiState.summary
        // The summary fields are passed by position: leading and title first, then detail and
        // subtitle after the three null arguments.
        InfoRow(
            summary.leading,
            summary.title,
            Modifier.fillMaxWidth(),
            null,
            null,
            null,
            summary.detail,
            summary.subtitle,
            MaterialTheme.colorScheme.summaryColor,
        )
        val summaryNote = uiState.summaryNote
        // The footnote appears only when summaryNote is non-null. An empty string would still
        // compose an empty Text.
        if (summaryNote != null) {
            Text(
                summaryNote,
                Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.footnoteColor,
                style = AppTypography.bodyStyle,
            )
        }
    }
}
