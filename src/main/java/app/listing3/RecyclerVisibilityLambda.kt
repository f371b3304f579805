/*
 * Callback that scrolls the fragment's recycler view to the top when passed true and ignores
 * false.
 */
package app.listing3

import app.layout.EpoxyScrollUtils
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class RecyclerVisibilityLambda(
    private val fragment: LQTypeFragment
) : ((Boolean) -> Unit) {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            EpoxyScrollUtils.scrollToTop(fragment.binding.recyclerView)
        }
    }
}
