/*
 * Pushes the pager's current page into the active-page setter whenever that page changes.
 */
package com.gardarel.profile.performancetab

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun collectPagerPage(
    pagerState: PagerState,
    setPerformanceTabActivePage: (Int) -> Unit
) {
    // snapshotFlow emits only when currentPage changes, and this collect suspends until the
    // calling coroutine is cancelled.
    snapshotFlow { pagerState.currentPage }.collect(
        PageIndexCollector(setPerformanceTabActivePage)
    )
}
