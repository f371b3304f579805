package app.sizeguide

import app.links.SizeGuide
import collections.CollectionUtils

private class SelectFirstAction(
    val onSelect: (SizeGuide.SizeGuideExample) -> Unit,
    val panel: Pair<String, List<SizeGuide.SizeGuideExample>>
) :
    () -> Unit {
    override fun invoke() {
        // Only the panel's example list is used; its title is not passed on.
        val firstExample = CollectionUtils.firstItem(panel.second)
        onSelect(firstExample)
    }
}
