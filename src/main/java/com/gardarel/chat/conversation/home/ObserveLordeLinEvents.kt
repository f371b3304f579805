package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.home.ConversationHomeViewModel.ConversationHomeEvent
import com.gardarel.chat.conversation.home.helpers.HomeHelpersState
import com.gardarel.neighborutils.ErrorUtils

/** Updates the UI based on a 'Report Conversation' callback. */
internal fun ConversationHomeViewModel.onLordeLinAction(
    lordeLinAction: HomeHelpersState.LordeLinAction
) {
    when (lordeLinAction) {
      HomeHelpersState.LordeLinAction.LordeLinCancel -> {
        // Cancelling only shows a dialog. LordeLinDismissedEvent is emitted only when
        // that dialog's button is clicked.
        uiEvents.emitAsync(
          ConversationHomeEvent.ShowDialogEvent(
            feedback.ActionButtonData(
              label = resources.getString(R.string.inbox_do_not_report_tt),
              click = {
                uiEvents.emitAsync(ConversationHomeEvent.LordeLinDismissedEvent)
              }
            )
          )
        )
      }
      is HomeHelpersState.LordeLinAction.LordeLinSubmit -> {
        // Submitting shows a snackbar notification built from the submitted reason.
        uiEvents.emitAsync(
          ConversationHomeEvent.ShowSnackbarEvent(
            ErrorUtils.createNotification(6, lordeLinAction.reason, null)
          )
        )
      }
    }
  }
