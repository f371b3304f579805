/*
 * Callback that selects the panel's first example, and first() throws NoSuchElementException if
 * the example list is empty.
 */
package app.sizeguide

import app.links.SizeGuide

internal class SelectFirstAction(
    val onSelect: (SizeGuide.SizeGuideExample) -> Unit,
    val panel: Pair<String, List<SizeGuide.SizeGuideExample>>
) :
    () -> Unit {
    override fun invoke() {
        val firstExample = panel.second.first()
        onSelect(firstExample)
    }
}
