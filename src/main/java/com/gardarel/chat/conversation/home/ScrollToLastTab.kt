package com.gardarel.chat.conversation.home

import androidx.compose.foundation.pager.PagerState
import com.gardarel.chat.conversation.home.ConversationHomeViewModel.ScreenState

suspend fun scrollToLastTab(
    state: ScreenState,
    pagerState: PagerState
) {
    // With three visible tabs lastTabIndex is 2, so a pager on page 4 jumps to page 2.
    val lastTabIndex = state.visibleTabs.size - 1
    // Only scroll back when the current page lies past the last visible tab
    if (pagerState.currentPage <= lastTabIndex) return

    pagerState.scrollToPage(lastTabIndex)
}
