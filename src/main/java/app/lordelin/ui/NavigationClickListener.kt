/*
 * One listener class serves two screens: the type fixed at construction decides which fragment the
 * host must be and what a click does.
 */
package app.lordelin.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.gardarel.chat.lordelin.LordeLinFragment
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment

internal class NavigationClickListener(
    private val host: Fragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // type 0 leaves the report screen; any other type advances the discount questionnaire
        when (type) {
            // The host must match the type, or the cast throws ClassCastException.
            0 -> findNavController(host as LordeLinFragment).navigateUp()
            else -> (host as LQDiscountFragment).run {
                // Marks the event as coming from the next control before the selection check runs.
                eventTracker.setSourceComponent("next")
                discountViewModel.checkDiscountSelection()
            }
        }

    }
}
