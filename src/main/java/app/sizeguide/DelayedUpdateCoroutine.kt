/*
 * Suspending function object that moves the captured pager to pageIndex when a coroutine runs it.
 */
package app.sizeguide

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
internal class DelayedUpdateCoroutine(
    val carouselState: PagerState,
    val pageIndex: Int
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(viewScope: CoroutineScope) {
        // Offset 0f leaves the target page aligned rather than partway scrolled.
        carouselState.scrollToPage(pageIndex, 0f)
    }
}
