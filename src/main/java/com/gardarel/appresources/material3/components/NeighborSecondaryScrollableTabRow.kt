/*
 * Private suspending PagerState extension that passes an index straight to g.
 */
package com.gardarel.appresources.material3.components

import androidx.compose.foundation.pager.PagerState

private suspend fun PagerState.scrollPagerToIndex(index: Int) {
    g(index)
}
