/*
 * Scrolls the fragment's recycler view back to the top when the flag is true, and otherwise does
 * nothing.
 */
package address.lambdas

import app.layout.EpoxyScrollUtils
import com.gardarel.listings.questionnaire.address.LQAddressFragment

class AddressRecyclerScrollReset(
    private val fragment: LQAddressFragment
) : (Boolean) -> Unit {
    override fun invoke(reset: Boolean) {
        if (reset) {
            EpoxyScrollUtils.scrollToTop(fragment.binding.recyclerView)
        }
    }
}
