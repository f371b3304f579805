package com.gardarel.chat.dialog

/**
 * Scroll requests for the chat list.
 */
sealed class ScrollEvent {
    data class ToPosition(val position: Int, val offset: Int) : ScrollEvent()
}
