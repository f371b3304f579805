/*
 * Plain callback that starts a pager jump on the given coroutine scope, because scrollToPage
 * suspends and cannot run directly here.
 */
package app.sizeguide

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
internal class LaunchUpdateAction(
    val coroutineScope: CoroutineScope,
    val carouselState: PagerState,
    val pageIndex: Int
) :
    () -> Unit {
    override fun invoke() {
        val runnable = DelayedUpdateCoroutine(carouselState, pageIndex)
        // launch returns at once, and the scroll finishes later within the scope.
        coroutineScope.launch { runnable(this) }
    }
}
