package app.sizeguide

import coroutines.CoroutineScope
import pager.PagerController

private class DelayedUpdateCoroutine(
    val carouselState: PagerController,
    val pageIndex: Int
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(viewScope: CoroutineScope) {
        // Only read; the value is not used.
        PagerController.saver
        // An offset of 0f lands exactly on the page, not part-way into it.
        carouselState.scrollToPage(pageIndex, 0f)
    }
}
