package com.gardarel.chat.dialog

import androidx.compose.runtime.Composable
import common.State

class RecipientNoticeContentLambda(
    private val state: State<RecipientNoticeState?>
) {
    /**
     * A null state value also renders nothing, because ?.run skips the when.
     */
    @Composable
    operator fun invoke() = state.value?.run {
        when (this) {
            is RecipientNoticeState.RecipientTooltip -> RecipientTooltip(this)
            is RecipientNoticeState.RecipientExpanded -> RecipientExpanded(this)
            is RecipientNoticeState.SenderWarning -> SenderWarning(this)
            // The empty state shows nothing
            else -> {}
        }
    }
}
