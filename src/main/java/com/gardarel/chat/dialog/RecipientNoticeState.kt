/*
 * Closed set of recipient notice states: each visible state carries the click callbacks its
 * composable needs, and RecipientNoticeStateNone means nothing is shown.
 */
package com.gardarel.chat.dialog

sealed class RecipientNoticeState {
    object RecipientNoticeStateNone : RecipientNoticeState()

    /**
     * wordFlaggedInfoText and onSendClicked are nullable, so a sender warning can have no info
     * text or no send action.
     */
    data class SenderWarning(
        val onEditClicked: () -> Unit,
        val wordFlaggedInfoText: String?,
        val onSendClicked: (() -> Unit)?
    ) : RecipientNoticeState()

    data class RecipientExpanded(
        val bodyText: String,
        val onWhatHappensIfIReportClicked: () -> Unit,
        val onWhyShouldIStayOnNeighborClicked: () -> Unit,
        val onDismissClicked: () -> Unit,
        val onReportClicked: () -> Unit
    ) : RecipientNoticeState()

    data class RecipientTooltip(
        val onClick: () -> Unit
    ) : RecipientNoticeState()
}
