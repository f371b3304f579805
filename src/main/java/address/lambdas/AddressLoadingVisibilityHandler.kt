/*
 * Shows the loading view only when the flag is exactly true, so false and null both hide it.
 */
package address.lambdas

import androidx.core.view.isVisible
import com.gardarel.listings.questionnaire.address.LQAddressFragment

class AddressLoadingVisibilityHandler(
    private val fragment: LQAddressFragment
) : (Boolean?) -> Unit {
    override fun invoke(isLoading: Boolean?) {
        fragment.binding.loadingView.isVisible = isLoading == true
    }
}
