package com.gardarel.appresources.material3.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.U0_2
import com.google.android.gms.measurement.internal.c
import kotlinx.coroutines.CoroutineScope

// Locks scroll-based tab selection while scrolling the list to the section of the tapped tab.
private suspend fun selectTabAndScroll(
    tabData: TabBadgeItem,
    itemIndexToTabDataMap: Map<Int, TabBadgeItem>,
    setLockTabSelectionBasedOnScroll: (Boolean) -> Unit,
    setCurrentlySelectedTabIndex: (Int) -> Unit,
    tabIndex: Int,
    lazyListState: LazyListState,
    fixedTopOffsetPx: Int
){
    // The first entry whose title equals the tab's title wins; duplicate titles resolve to that
    // one.
    val targetItemIndex = itemIndexToTabDataMap.entries.find {
        it.value.title == tabData.title
    }?.key

    // With no matching title, the lock and the selected tab stay unchanged.
    targetItemIndex?.let {
        setLockTabSelectionBasedOnScroll(true)
        setCurrentlySelectedTabIndex(tabIndex)
        try {
            lazyListState.f(index = targetItemIndex, scrollOffset = -fixedTopOffsetPx)
        } finally {
            // The lock is cleared once f returns or is cancelled, since this function suspends until then.
            setLockTabSelectionBasedOnScroll(false)
        }
    }
}

// Selects the tab whose section title is currently at the top of the list, unless selection is locked.
private fun lazyListSectionTabSync(
    coroutineScope: CoroutineScope,
    lockTabSelectionBasedOnScroll: Boolean,
    itemIndexToTabDataMap: Map<Int, TabBadgeItem>,
    setCurrentlySelectedTabIndex: (Int) -> Unit,
    topTabSectionTitle: U0_2<String>
){
    coroutineScope.c {
        if (!lockTabSelectionBasedOnScroll){
            // The position among entries in map iteration order becomes the tab index, not the map
            // key.
            val tabItemIndex = itemIndexToTabDataMap.entries.indexOfFirst{ it.value.title == topTabSectionTitle.value }

            // A -1 result means no title matched, so the current selection is kept.
            if (tabItemIndex != -1){
                setCurrentlySelectedTabIndex(tabItemIndex)
            }
        }
    }
}
