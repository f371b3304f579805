/*
 * Renders a cancel-reservation screen in Jetpack Compose from a ScreenState supplied by its view
 * model: a scrollable list of reason cards, an optional free-text field, and a cancel button kept
 * below the scrolling area. Every interaction goes back through lambdas carried in the state
 * (option click actions, text updates, the button action, dialog dismissal), so these composables
 * keep no screen state of their own. While loading, a loading indicator is shown instead of any
 * error dialog; otherwise a non-null error in the state shows a dismissible alert.
 */
package com.gardarel.listings.reservation.cancel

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.listings.reservation.cancel.CancelReservationViewModel.ErrorDialog
import com.gardarel.listings.reservation.cancel.CancelReservationViewModel.ScreenState
import components.Loading
import com.gardarel.appresources.NeighborPrimaryButton
import app.reservation2.ReasonScreenHolder
import androidx.compose.ui.res.stringResource
import theme.accent
import theme.bodyTextStyle
import theme.buttonColor
import theme.buttonTextStyle
import theme.headerTextStyle
import theme.outline
import theme.text

/**
 * The OK button and a tap outside the dialog both call the same onDismiss, so either way the error
 * is cleared identically; the message is shown in the title slot.
 */
@Composable
fun CancelErrorDialog(state: ErrorDialog, onDismiss: () -> Unit) = AlertDialog(
  onDismissRequest = onDismiss,
  confirmButton = {
    NeighborPrimaryButton(
      onClick = onDismiss,
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      text = stringResource(R.string.okay)
    )
  },
  title = {
    Text(
      text = state.message,
      style = bodyTextStyle
    )
  }
)

/**
 * The button runs state.ctaButtonAction and takes its enabled flag from the state, so whether the
 * current selection allows cancelling is decided outside this composable.
 */
@Composable
fun CancelReservationButton(state: ScreenState, onCancel: () -> Unit) {
  Column {
    Spacer(modifier = Modifier.height(8.dp))
    NeighborPrimaryButton(
      onClick = state.ctaButtonAction,
      modifier = Modifier
        .fillMaxWidth(),
      text = stringResource(R.string.cancel_reservation),
      textStyle = buttonTextStyle,
      enabled = state.ctaButtonEnabled,
      backgroundColor = MaterialTheme.colors.buttonColor
    )
    Spacer(modifier = Modifier.height(16.dp))
  }
}

@Composable
fun ReasonOptions(state: ScreenState) {
  // Each option becomes one card with a 12 dp gap above it; a selected option gets an accent
  // border and accent text, the others get the outline and normal text colors.
  state.selectionOptions.forEach { option ->
    Spacer(modifier = Modifier.height(12.dp))
    val borderColor =
      if (option.isSelected) MaterialTheme.colors.accent
      else MaterialTheme.colors.outline
    val contentColor =
      if (option.isSelected) MaterialTheme.colors.accent
      else MaterialTheme.colors.text
    Card(
      modifier = Modifier
        .fillMaxWidth()
        .border(1.5.dp, borderColor, MaterialTheme.shapes.small),
      elevation = 2.dp
    ) {
      Text(
        text = option.title,
        modifier = Modifier
          .clip(MaterialTheme.shapes.small)
          .clickable(onClick = remember(option) { { option.clickAction() } })
          .padding(16.dp),
        color = contentColor,
        style = bodyTextStyle
      )
    }
  }
}

@Composable
fun CancelReservationScreen(state: ScreenState, onCancel: () -> Unit) {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(MaterialTheme.colors.background)
  ) {
    Column(
      modifier = Modifier
        .padding(horizontal = 24.dp)
    ) {
      // weight(1f) gives this scrolling column all the height the button leaves, so the button
      // stays at the bottom while the reasons scroll.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .weight(1f)
          .verticalScroll(rememberScrollState())
      ) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
          text = stringResource(R.string.why_do_you_want_to_cancel_reservation),
          color = MaterialTheme.colors.text,
          style = headerTextStyle
        )

        ReasonOptions(state = state)
        Spacer(modifier = Modifier.height((8f.dp)))
        // A null entered reason is shown as an empty field.
        AnimatedVisibility(state.showCustomReasonText) {
          OutlinedTextField(
            value = state.enteredCustomReason ?: "",
            onValueChange = state.enteredCustomReasonUpdated,
            modifier = Modifier
              .fillMaxWidth(),
            label = ReasonScreenHolder.reasonScreenLambda,
          )
        }
      }

      CancelReservationButton(state,onCancel)
    }
    // Drawn last in the Box, the loading indicator sits above the content, and no error dialog
    // shows while it is up.
    if (state.showLoading) Loading()
    else state.errorDialog?.let { CancelErrorDialog(it, state.errorDialogDismiss) }
  }
}
