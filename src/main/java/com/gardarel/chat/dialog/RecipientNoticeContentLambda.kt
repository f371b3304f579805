/*
 * Compose entry point that reads the current recipient notice state and shows the matching banner
 * or dialog for it.
 */
package com.gardarel.chat.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class RecipientNoticeContentLambda(
    private val state: State<RecipientNoticeState?>
) {
    /**
     * Because of the ?.run, a null state value draws nothing.
     */
    @Composable
    operator fun invoke() = state.value?.run {
        when (this) {
            is RecipientNoticeState.RecipientTooltip -> WarningBanner(this)
            is RecipientNoticeState.RecipientExpanded -> WarningDialog(this)
            is RecipientNoticeState.SenderWarning -> ActionWarningDialog(this)
            // The empty state shows nothing
            else -> {}
        }
    }
}
