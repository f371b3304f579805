/*
 * Animates a pager to a tracker tab, suspending until scrolling finishes.
 */
package com.gardarel.referralv3.tracker

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToTrackerTab(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
