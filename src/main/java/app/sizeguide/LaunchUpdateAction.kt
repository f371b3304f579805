package app.sizeguide

import builders.CoroutineLauncher
import coroutines.CoroutineScope
import pager.PagerController

private class LaunchUpdateAction(
    val coroutineScope: CoroutineScope,
    val carouselState: PagerController,
    val pageIndex: Int
) :
    () -> Unit {
    /**
     * The scroll suspends, so it runs in a coroutine on the given scope.
     */
    override fun invoke() {
        val runnable = DelayedUpdateCoroutine(carouselState, pageIndex)
        CoroutineLauncher.launch(coroutineScope, null, null, runnable, 3)
    }
}
