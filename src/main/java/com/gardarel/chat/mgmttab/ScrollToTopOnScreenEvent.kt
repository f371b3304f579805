package com.gardarel.chat.mgmttab

import androidx.compose.foundation.lazy.LazyListState

// Scrolls the list back to its first item.
private suspend fun scrollToTopOnScreenEvent(lazyListState: LazyListState) = lazyListState.f(0, 0)
