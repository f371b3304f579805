/*
 * Draws the screen that ends a reservation from a ReservationEndViewModel.ScreenState: a title, a
 * list of selectable options, a primary action button and a way back to the reservation.
 * showReservationEnd is the entry point and places the option list in a column that takes the
 * remaining height, with the bottom actions below it. A loading indicator or an error dialog is
 * laid over that content. Click handlers are read straight from the state, except back navigation,
 * which the caller passes in. Nothing here is remembered between recompositions, so each frame
 * reflects the current ScreenState.
 */
package com.gardarel.listings.reservation.end

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.gardarel.appresources.NeighborTextButton as TextButton
import components.Loading
import theme.accent
import theme.buttonColor
import theme.outline
import theme.text
import androidx.compose.ui.unit.dp
import app.button.drawButton
import app.reservation.hostend.PayoutNoteContent
import app.ui.theme.Typography
import com.gardarel.js.R

/**
 * Shows the error message as the dialog title with one full-width OK button; tapping OK and
 * dismissing outside the dialog both call the same onDismiss.
 */
@Composable
fun showOkayDialog(errorDialog: ReservationEndViewModel.ErrorDialog, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            drawButton(
                onClick = onDismiss,
                text = stringResource(id = R.string.okay),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        },
        title = {
            Text(
                text = errorDialog.message,
                style = Typography.titleMedium
            )
        }
    )
}

@Composable
fun showBackToReservation(state: ReservationEndViewModel.ScreenState, onBack: () -> Unit) {
    Column {
        // The payout note animates in and out as showFinalPayoutInfo changes instead of popping
        // into place.
        AnimatedVisibility(state.showFinalPayoutInfo, content = PayoutNoteContent.payoutNoteContent)

        Spacer(modifier = Modifier.height(8.dp))

        // The label, enabled flag and click handler all come from state, so the view model decides
        // what the primary action does and when it can be pressed.
        drawButton(
            onClick = { state.ctaButtonAction() },
            text = state.ctaButtonText,
            modifier = Modifier.fillMaxWidth(),
            textStyle = Typography.titleLarge,
            enabled = state.ctaButtonEnabled,
            contentColor = MaterialTheme.colors.buttonColor
        )

        Spacer(modifier = Modifier.height(8.dp))

        TextButton(
            onClick = { onBack() },
            text = stringResource(id = R.string.back_to_reservation),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun listItems(state: ReservationEndViewModel.ScreenState) {
    // The 12dp spacer comes before every option, including the first, so the list also starts 12dp
    // below the title.
    state.selectionOptions.forEach { selectionOption ->
        Spacer(modifier = Modifier.height(12.dp))
        // A selected option uses the accent color for both its border and its text; an unselected
        // one uses the outline and normal text colors.
        val borderColor = if (selectionOption.isSelected) {
            MaterialTheme.colors.accent
        } else {
            MaterialTheme.colors.outline
        }

        val textColor = if (selectionOption.isSelected) {
            MaterialTheme.colors.accent
        } else {
            MaterialTheme.colors.text
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .border(width = 1.5.dp, color = borderColor, shape = MaterialTheme.shapes.small),
            elevation = 2.dp,
            content = {
                Text(
                    text = selectionOption.title,
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.small)
                        .clickable { selectionOption.clickAction() }
                        .padding(16.dp),
                    color = textColor,
                    style = Typography.titleMedium
                )
            }
        )
    }
}

@Composable
fun showReservationEnd(state: ReservationEndViewModel.ScreenState, onBack: () -> Unit) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.background)) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f)
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = state.questionTitle,
                    style = Typography.displayMedium,
                    color = MaterialTheme.colors.text
                )
                listItems(state)
            }
            showBackToReservation(state = state, onBack = onBack)
        }

        // While loading, the indicator replaces any error dialog, so a pending errorDialog appears
        // only once showLoading is false.
        if (state.showLoading) {
            Loading()
        } else {
            // error dialogues
            state.errorDialog?.let {
                // The dialog is drawn whenever errorDialog is non-null, so it goes away only when
                // the state's errorDialog becomes null.
                showOkayDialog(errorDialog = it, onDismiss = state.errorDialogDismiss)
            }
        }
    }
}
