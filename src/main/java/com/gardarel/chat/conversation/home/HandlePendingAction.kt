/*
 * Reads the pending action once and turns it into a call to switchTab, passing the view model,
 * scope and pager state through unchanged; None does nothing.
 */
package com.gardarel.chat.conversation.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.U0_2
import com.gardarel.chat.conversation.home.ConversationHomeViewModel.PendingAction
import com.gardarel.chat.conversation.home.ConversationHomeViewModel.PendingAction.SwitchToBookingSection
import com.gardarel.chat.conversation.home.ConversationHomeViewModel.PendingAction.SwitchToMessages
import com.gardarel.chat.conversation.home.ConversationHomeViewModel.ScreenState
import kotlinx.coroutines.CoroutineScope

suspend fun handlePendingAction(
    model: ConversationHomeViewModel,
    scope: CoroutineScope,
    pagerState: PagerState,
    pendingAction: U0_2<PendingAction>,
) {
    when (val action = pendingAction.getValue()) {

        is SwitchToBookingSection -> {
            // The booking tab is built from the action's sectionKey, so each section maps to its
            // own tab value.
            val tab = ScreenState.Tab.BookingSectionTab(action.sectionKey)
            switchTab(
                model = model,
                scope = scope,
                pagerState = pagerState,
                newTab = tab
            )
        }

        is SwitchToMessages -> {
            // The messages tab is a fixed value and needs no data from the action.
            switchTab(
                model = model,
                scope = scope,
                pagerState = pagerState,
                newTab = ScreenState.Tab.MessagesTab
            )
        }

        // No pending action, so the pager and model stay untouched.
        PendingAction.None -> Unit
    }
}
