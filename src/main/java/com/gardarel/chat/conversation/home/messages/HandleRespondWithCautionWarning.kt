package com.gardarel.chat.conversation.home.messages

import analytics.ActionTracker
import com.gardarel.chat.R
import com.gardarel.chat.conversation.conversation.ChatEffect
import com.gardarel.chat.conversation.conversation.DialogModel
import kotlinx.coroutines.launch

/**
 * Show a caution warning dialog naming the other participant of the conversation,
 * or a fallback name when none is known.
 *
 * The dialog surfaces four actions:
 *  - **Report** — opens the "What happens if I report someone" help page.
 *  - **Pay outside** — opens the help page about being asked to pay outside.
 *  - **Confirm** — confirms the caution for this conversation.
 *  - **Dismiss** — logs the click and emits [ChatEffect.ShowCautionDialogEvent].
 */
internal suspend fun ConversationMessagesSubtabHelper.handleRespondWithCautionWarning() {
    // Only the first other participant is named; missing state data or an empty list falls through
    // to the fallback name.
    val otherUser = messagesFlow.state.value.dataOrNull()?.otherUsers?.firstOrNull()
    val name = otherUser?.displayName ?: resources.getString(R.string.fallback_guest_name)

    val message = resources.getString(R.string.caution_description_host, name)
    // The dialog callbacks are plain lambdas, so each handler launches its own coroutine on scope
    // to emit or call the repository.
    val dialogModel = DialogModel.CautionWarningDialog(
        message = message,
        report = { openReportHelp() },
        payOutside = { openPayOutsideHelp() },
        confirm = { confirmCaution() },
        dismiss = { dismissCaution() }
    )

    events.emit(ChatEffect.ShowCautionWarningEvent(dialogModel))
}

/** Opens the help article about reporting someone and logs the click. */
private fun ConversationMessagesSubtabHelper.openReportHelp() {
    scope.launch {
        events.emit(
            ChatEffect.OpenLinkEvent("https://help.marketplace.example/en_us/what-happens-if-i-report-someone-ryzr0JmU9")
        )
    }
    // This log runs immediately; it neither waits for nor depends on the launched emit.
    neighborLogger.log(ActionTracker.ReportClickedEvent, false)
}

/** Opens the help article about being asked to pay outside the platform and logs the click. */
private fun ConversationMessagesSubtabHelper.openPayOutsideHelp() {
    scope.launch {
        events.emit(
            ChatEffect.OpenLinkEvent("https://help.marketplace.example/en_us/when-someone-asks-me-to-pay-outside-of-marketplace-By6OwCIA_")
        )
    }
    neighborLogger.log(ActionTracker.PayOutsideClickedEvent, false)
}

/** Confirms the caution for this conversation. */
private fun ConversationMessagesSubtabHelper.confirmCaution() {
    scope.launch {
        bffRepository.confirmCaution(conversationId)
    }
}

/** Logs the click and emits [ChatEffect.ShowCautionDialogEvent]. */
private fun ConversationMessagesSubtabHelper.dismissCaution() {
    neighborLogger.log(ActionTracker.PayOutsideClickedEvent, false)
    // Logging happens synchronously, before the launched emit runs.
    scope.launch { events.emit(ChatEffect.ShowCautionDialogEvent) }
}
