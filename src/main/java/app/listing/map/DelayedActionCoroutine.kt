package app.listing.map

import androidx.compose.foundation.lazy.LazyListState

/**
 * Coroutine body that scrolls the list to the first item and then runs an action.
 *
 * @param state The LazyListState to scroll.
 * @param action The action to perform after scrolling to the top of the list.
 */
class DelayedActionCoroutine(
    val state: LazyListState,
    val action: () -> Unit
) {
    /**
     * The action runs only after scrollToItem returns, so the list is already at its first item.
     */
    suspend operator fun invoke() {
        state.scrollToItem(0)
        action()
    }
}
