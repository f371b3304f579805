/*
 * Shows the reset button for true and removes it from layout (GONE) for false.
 */
package addressmap

import androidx.core.view.isVisible
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

class ResetVisibilityObserver(private val fragment: LQAddressMapFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        with(fragment.binding) {
            btnReset.isVisible = visible
        }
    }
}
