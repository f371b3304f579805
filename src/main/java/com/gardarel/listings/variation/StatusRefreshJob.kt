package com.gardarel.listings.variation

import androidx.compose.foundation.lazy.LazyListState

class StatusRefreshJob(private val viewModel: LazyListState) {

    // Scrolls the list back to its first item.
    suspend fun refresh() {
        viewModel.scrollToItem(0, 0)
    }
}
