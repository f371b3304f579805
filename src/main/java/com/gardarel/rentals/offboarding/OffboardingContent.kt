/*
 * Draws the offboarding screen in Compose from a single ScreenState. The screen is a scrolling
 * column of selection questions and conditional notices above a fixed bottom area that holds the
 * cancel button and any error message. showOffboardingScreen creates one ScrollState and passes it
 * to the two follow-up question sections. Their LaunchedEffects animate the scroll to the bottom
 * when an earlier question in the state changes. Each optional section reads only its own field of
 * ScreenState and emits nothing when that field is null or its variant is not the one it shows.
 */
package com.gardarel.rentals.offboarding

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardarel.rentals.offboarding.OffboardingViewModel.CancellationFeeBlock
import com.gardarel.rentals.offboarding.OffboardingViewModel.MoveOutWarning
import com.gardarel.rentals.offboarding.OffboardingViewModel.PaymentWarning
import com.gardarel.rentals.offboarding.OffboardingViewModel.ScreenState
import androidx.compose.ui.graphics.Color
import app.selection.SelectionQuestionBody
import app.selection.SelectionQuestionCard
import app.ui.theme.ColorPalette
import app.ui.theme.Typography
import app.ui.theme.ActionButtonData
import app.ui.theme.AppColorPalette
import app.ui.theme.cautionText
import app.ui.theme.errorText
import app.ui.theme.linkText
import app.ui.theme.warningText
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.spToDp
import app.button.drawButtonData
import com.gardarel.js.R

/**
 * Maps each fee block variant to an info card. FMDChargeBlock and ProratedChargeBlock pass
 * formattedChargeAmount as the format argument of their body string, and NoChargeBlock draws
 * nothing at all.
 */
@Composable
fun showCancellationFeeBlock(cancellationFeeEducationBlock: CancellationFeeBlock) {
    when (cancellationFeeEducationBlock) {
        is CancellationFeeBlock.FMDChargeBlock ->
                showInfoCard(
                        title = stringResource(R.string.the_reservation_you_are_about_to_cancel_gave_you_a_50_more),
                        body =
                                stringResource(
                                        R.string.by_cancelling_today_you_will_be_charged_x_which_more_for_fmd,
                                        cancellationFeeEducationBlock.formattedChargeAmount
                                )
                )
        is CancellationFeeBlock.ProratedChargeBlock ->
                showInfoCard(
                        title =
                                stringResource(R.string.the_reservation_you_are_about_to_cancel_is_prorated),
                        body =
                                stringResource(
                                        R.string.by_cancelling_today_you_will_be_charged_x_which_more_for_prorated,
                                        cancellationFeeEducationBlock.formattedChargeAmount
                                )
                )
        CancellationFeeBlock.NoChargeBlock -> Unit
    }
}

/**
 * Shared card layout for the fee blocks: a fixed lightbulb header row, then the given title and
 * body separated by a gap.
 */
@Composable
private fun showInfoCard(
        title: String,
        body: String
) {
    // Padding comes before shadow and clip, so the 12dp acts as an outer margin and the shadow and
    // 24dp rounded clip are drawn inside it.
    Card(
            modifier = Modifier.fillMaxWidth().padding(12.dp)
                    .shadow(8.dp, RoundedCornerShape(24.dp))
                    .clip(RoundedCornerShape(24.dp))
    ) {
        // The background is applied before the padding so the yellow fill also covers the 24dp
        // inner padding. ColorPalette entries are converted with toULong and wrapped as packed
        // Color values here and below.
        Column(modifier = Modifier.fillMaxWidth().background(Color(ColorPalette.yellow100.toULong())).padding(24.dp)) {
            Row(
                    modifier = Modifier.fillMaxWidth()
            ) {
                // The size is given in sp and converted with spToDp, so the icon scales with the
                // user's font size. A null contentDescription leaves it out of accessibility
                // announcements.
                Icon(
                        painter = painterResource(id = R.drawable.ic_lightbulb_flash),
                        modifier = Modifier.size(spToDp(41.sp)),
                        tint = Color(ColorPalette.green50.toULong()),
                        contentDescription = null
                )
                HorizontalSpacer(10.dp)
                // This header text is the same for every fee variant; only title and body differ.
                Text(
                        stringResource(R.string.before_you_go_something_you_need_to_know),
                        style = Typography.titleSmall,
                        color = Color(ColorPalette.black.toULong())
                )
            }
            VerticalSpacer(10.dp)
            Text(style = Typography.bodyLarge, text = title, color = Color(ColorPalette.gray900.toULong()))
            // Gap of one body text line
            VerticalSpacer(spToDp(Typography.bodyLarge.lineHeight))
            Text(style = Typography.bodyLarge, text = body, color = Color(ColorPalette.gray900.toULong()))
        }
    }
}


/**
 * Draws the cancel button from cancelButtonState, copying its text, loading, enabled and click
 * action into ActionButtonData, with the error message below it when present.
 */
@Composable
private fun showSectionHeader(
        screenState: ScreenState
) {
    // animateContentSize animates the height change when the error text appears or disappears.
    Column(modifier = Modifier.fillMaxWidth().shadow(1.dp).padding(16.dp).animateContentSize()) {
        drawButtonData(
                ActionButtonData(
                        text = screenState.cancelButtonState.text,
                        isLoading = screenState.cancelButtonState.loading,
                        isEnabled = screenState.cancelButtonState.enabled,
                        onClick = screenState.cancelButtonState.clickAction,
                ),
                modifier = Modifier.fillMaxWidth(),
        )
        // Error text is composed only while errorMessage is non-null.
        screenState.errorMessage?.let { errorMessage ->
            Text(
                    text = errorMessage,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColorPalette.errorText(MaterialTheme.colors),
                    style = Typography.bodyLarge
            )
        }
    }
}

@Composable
private fun showMoveOutNotice(screenState: ScreenState) {
    // The notice is shown only for the HiddenMoveOutWarning variant; any other moveOutWarning
    // value produces no output.
    if (screenState.moveOutWarning is MoveOutWarning.HiddenMoveOutWarning) {
        Text(
                text = stringResource(R.string.before_canceling_you_are_required_to_move_out),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                color = AppColorPalette.cautionText(MaterialTheme.colors),
                style = Typography.bodyLarge
        )
    }
}

/**
 * Shows the payment warning text and a tappable link only when paymentWarning is the Show variant.
 */
@Composable
private fun showPaymentViolation(screenState: ScreenState) {
    val warning = screenState.paymentWarning
    // Copied to a local val so the smart cast to Show also holds inside the click
    // lambda.
    if (warning is PaymentWarning.Show) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(
                    style = Typography.bodyLarge,
                    text = stringResource(R.string.payment_made_outside_neighbor_in_violation),
                    textAlign = TextAlign.Center,
                    color = AppColorPalette.warningText(MaterialTheme.colors)
            )
            Text(
                    modifier = Modifier.clickable {
                        warning.clickAction()
                    },
                    style = Typography.titleSmall,
                    text = stringResource(R.string.learn_more_how_neighbor_protects_you),
                    textAlign = TextAlign.Center,
                    color = AppColorPalette.linkText(MaterialTheme.colors)
            )
        }
    }
}

/**
 * Renders issueQuestion, preceded by an 8dp spacer, and composes nothing when it is null.
 */
@Composable
private fun showLinkedItems(
        screenState: ScreenState,
        scrollState: ScrollState
) {
    // Besides firing on key changes, the effect inside also runs once when it first enters
    // composition, which happens when issueQuestion becomes non-null.
    screenState.issueQuestion?.let { issueQuestion ->
        Spacer(Modifier.height(8.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            // Scroll to the bottom whenever the first question changes
            LaunchedEffect(screenState.areYouStillStoringQuestion) {
                // maxValue is read when the coroutine runs, so the scroll targets whatever the
                // content height is at that moment.
                scrollState.animateScrollTo(scrollState.maxValue)
            }
            SelectionQuestionBody(selectionQuestion = issueQuestion)
        }
    }
}

@Composable
private fun showFeeList(
        screenState: ScreenState,
        scrollState: ScrollState
) {
    // When reasonQuestion is null, this whole section, including its spacer, is left out.
    screenState.reasonQuestion?.let { fees ->
        Spacer(Modifier.height(8.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            // Scroll to the bottom whenever the issue question changes
            LaunchedEffect(screenState.issueQuestion) {
                scrollState.animateScrollTo(scrollState.maxValue)
            }
            // Six or more options use the card wrapper with 8dp padding; for example, 6 options
            // give a card and 5 give the plain body.
            if (fees.optionItems.size > 5) {
                SelectionQuestionCard(fees, Modifier.fillMaxWidth().padding(8.dp))
            } else {
                SelectionQuestionBody(selectionQuestion = fees)
            }
        }
    }
}

/**
 * Public entry point that lays out the whole screen from the given state.
 */
@Composable
fun showOffboardingScreen(screenState: ScreenState) {
    Column(modifier = Modifier.fillMaxSize().animateContentSize()) {
        // A single ScrollState is shared by the scrolling column and the auto-scroll effects in
        // the question sections.
        val scrollState = rememberScrollState()
        // weight(1f) gives this column all height left after the bottom section, keeping that
        // section pinned. imePadding before verticalScroll shrinks the viewport when the keyboard
        // shows, and the trailing 8dp padding sits inside the scrolled content.
        Column(
                modifier = Modifier.fillMaxWidth().weight(1f).imePadding().verticalScroll(scrollState).padding(8.dp)
        ) {
            // The first question is always drawn; every later section depends on optional state.
            SelectionQuestionBody(screenState.areYouStillStoringQuestion)
            showLinkedItems(screenState, scrollState)
            showFeeList(screenState, scrollState)
            showPaymentViolation(screenState)
            showMoveOutNotice(screenState)
            showCancellationFeeBlock(screenState.cancellationFeeEducationBlock)
            // The 16dp spacer leaves room between the last section and the bottom area when
            // scrolled fully down.
            Spacer(Modifier.height(16.dp))
        }
        // Placed outside the scrolling column, so the cancel button stays visible regardless of
        // scroll position.
        showSectionHeader(screenState)
    }
}
