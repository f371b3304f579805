/*
 * Writes the associated tab of the pager's current visible page into the view model's state flow.
 */
package com.gardarel.chat.conversation.home

import androidx.compose.foundation.pager.PagerState
import com.gardarel.chat.conversation.home.ConversationHomeViewModel.ScreenState
import kotlinx.coroutines.flow.update

suspend fun updateActiveTab(
    state: ScreenState,
    pagerState: PagerState,
    model: ConversationHomeViewModel
) {
    // Page 3 with three visible tabs gives null, so nothing is written.
    val activeTab = state.visibleTabs
        .getOrNull(pagerState.currentPage)
        ?.associatedTab
        ?: return

    val updateActiveTab = model.bookingSectionsResponseState
    updateActiveTab.update { activeTab }
}
