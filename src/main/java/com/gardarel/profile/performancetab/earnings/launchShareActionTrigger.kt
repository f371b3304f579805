/*
 * Collects the share trigger flow in the given scope and runs the share action only for a true
 * value arriving while this page is the pager's current page.
 */
package com.gardarel.profile.performancetab.earnings

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun launchShareActionTrigger(scope: CoroutineScope, shareActionTriggerFlow: MutableSharedFlow<Boolean>, page: Int, pagerState: PagerState, shareAction: (() -> Unit)?) {
  // The collector runs until scope is cancelled.
  shareActionTriggerFlow
    .onEach { shareOnPage ->
      if (shareOnPage && page == pagerState.currentPage) {
        shareAction?.invoke()
      }
    }
    .launchIn(scope)
}
