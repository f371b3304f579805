/*
 * Captures the arguments of a sizeSection call in a composable function object, and each invoke
 * passes them on unchanged, so every composition uses the values given at construction.
 */
package app.sizeguide

import androidx.compose.runtime.Composable
import app.links.SizeGuide
import pager.PagerPosition

private class ContentRetryLambda(
    val pagerState: PagerPosition,
    val pageIndex: Int,
    val panel: Pair<String, List<SizeGuide.SizeGuideExample>>,
    val showOptions: Boolean,
    val onSelect: (SizeGuide.SizeGuideExample) -> Unit,
    val flag: Int
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        sizeSection(
            pagerState, pageIndex,
            panel, showOptions, onSelect
        )
    }
}
