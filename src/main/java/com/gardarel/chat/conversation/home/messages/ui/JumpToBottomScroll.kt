/*
 * Wraps a single suspending call to the list state's k, passing 0 and 0.
 */
package com.gardarel.chat.conversation.home.messages.ui

import androidx.compose.foundation.lazy.LazyListState

class JumpToBottomScroll(private val lazyListState: LazyListState) {
    suspend operator fun invoke() {
        lazyListState.k(0, 0)
    }
}
