package address.lambdas

import app.layout.scrollToTop
import com.gardarel.listings.questionnaire.address.LQAddressFragment

class AddressRecyclerScrollReset(
    private val fragment: LQAddressFragment
) : (Boolean) -> Unit {
    override fun invoke(reset: Boolean) {
        // A false value does nothing and leaves the scroll position alone.
        if (reset) {
            fragment.binding.recyclerView.scrollToTop()
        }
    }
}
