/*
 * Lays out the reservation decline screen from one ScreenState: a scrolling column with the issue
 * question, the reason question, a payment warning and an archive message, above a fixed decline
 * button with any error text. The scroll state is created in SolsaVikScreen and handed to the
 * reason list, which scrolls the column to its bottom when the issue question changes. Each
 * section reads only its own part of the state and draws nothing when that part is absent or of
 * another variant.
 */
package com.gardarel.listings.reservation.decline

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.drawButton
import app.selection.selectionQuestionBody
import app.selection.selectionQuestionCard
import app.ui.theme.Typography
import app.ui.theme.bodyText
import app.ui.theme.buttonColor
import app.ui.theme.errorText
import app.ui.theme.linkText
import app.ui.theme.primaryText
import com.gardarel.js.R

/**
 * The inner column takes weight(1f) and scrolls, so SolsaVikActionItem stays pinned below it
 * however long the content grows.
 */
@Composable
fun SolsaVikScreen(
    screenState: DeclineReservationViewModel.ScreenState
) {
    // animateContentSize lets the whole screen animate its size when sections such as the warnings
    // or the error text appear or disappear.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .animateContentSize()
    ) {
        // Hoisted here and passed down so SolsaVikItemList can scroll this whole column to its
        // bottom.
        val scrollState = rememberScrollState()
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(8.dp)
        ) {
            // Sections render in this fixed order, so the reason question follows the issue
            // question directly and the warnings come after it.
            SolsaVikSummaryItem(
                screenState,
                scrollState
            )
            SolsaVikItemList(
                screenState,
                scrollState
            )
            SolsaVikPaymentPolicyWarning(screenState)
            SolsaVikMessageList(screenState)

            Spacer(Modifier.height(16.dp))
        }

        SolsaVikActionItem(
            screenState
        )
    }
}

@Composable
fun SolsaVikActionItem(
    screenState: DeclineReservationViewModel.ScreenState
) {
    // The label, enabled flag, loading flag and click handler all come from the state, so this
    // composable holds no logic of its own.
    val button = screenState.declineButtonState
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.dp)
            .padding(16.dp)
            .animateContentSize()
    ) {
        drawButton(
            onClick = button.clickAction,
            text = button.text,
            modifier = Modifier.fillMaxWidth(),
            enabled = button.enabled,
            loading = button.loading,
            color = MaterialTheme.colors.buttonColor()
        )

        // The error text is drawn under the button only while errorMessage is non-null, and this
        // column's animateContentSize smooths its arrival.
        screenState.errorMessage?.let { errorMessage ->
            Text(
                text = errorMessage,
                style = Typography.bodyLarge,
                color = MaterialTheme.colors.errorText(),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Renders the issue question as a plain selection body with no card around it.
 */
@Composable
fun SolsaVikSummaryItem(
    screenState: DeclineReservationViewModel.ScreenState,
    scrollState: ScrollState
) = selectionQuestionBody(screenState.issueQuestion)

@Composable
fun SolsaVikMessageList(
    screenState: DeclineReservationViewModel.ScreenState
) {
    val warning = screenState.listingWillBeArchivedWarning

    // Only the ArchivedWarning variant produces text; any other ListingWarning value draws nothing
    // here.
    if (warning is DeclineReservationViewModel.ListingWarning.ArchivedWarning) {
        Text(
            text = warning.text,
            style = Typography.bodyLarge,
            color = MaterialTheme.colors.bodyText(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}

@Composable
fun SolsaVikPaymentPolicyWarning(
    screenState: DeclineReservationViewModel.ScreenState
) {
    val warning = screenState.paymentWarning
    // Only PaymentWarningShown draws the two centered lines, and both texts come from string
    // resources rather than from the state.
    if (warning is DeclineReservationViewModel.PaymentWarning.PaymentWarningShown) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.payment_made_outside_neighbor_in_violation),
                style = Typography.bodyLarge,
                color = MaterialTheme.colors.primaryText(),
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(id = R.string.learn_more_how_neighbor_protects_you),
                style = Typography.titleSmall,
                color = MaterialTheme.colors.linkText(),
                textAlign = TextAlign.Center,
                modifier = Modifier.clickable {
                    // A tap on the link line is forwarded to the click action carried by the
                    // warning itself.
                    warning.clickAction()
                }
            )
        }
    }
}

@Composable
fun SolsaVikItemList(
    screenState: DeclineReservationViewModel.ScreenState,
    scrollState: ScrollState
) {
    // With no reason question the function returns before drawing the spacer or registering the
    // scroll effect, so no auto-scroll happens.
    val reasonQuestion = screenState.reasonQuestion ?: return
    Spacer(Modifier.height(8.dp))
    Box(Modifier.fillMaxWidth()) {
        // Scroll to the bottom whenever the issue question changes
        LaunchedEffect(key1 = screenState.issueQuestion) {
            // Because the effect is keyed to issueQuestion, recompositions with the same question
            // do not scroll again, while a new question restarts the effect.
            scrollState.animateScrollTo(scrollState.maxValue)
        }
        // More than five options are shown inside a card: six options get the card, while five or
        // fewer use the plain body.
        if (reasonQuestion.optionItems.size > 5) {
            selectionQuestionCard(
                question = reasonQuestion,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
            )
        } else {
            selectionQuestionBody(question = reasonQuestion)
        }
    }
}
