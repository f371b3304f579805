/*
 * Click listener whose type chooses the action. Type 0 opens featureFlags.helpCenterUrl() through
 * the fragment's appCoordinator. Any other type runs the empty-state model's onClick, if one is
 * set. The target must match the type or the cast throws.
 */
package app.callback

import android.view.View
import com.gardarel.rentals.RentalNextStepsFragment
import ui.epoxy.EmptyStateEpoxyModel

public class FragmentActionClickListener(
    public val target: Any,
    public val type: Int,
) : View.OnClickListener {
    public override fun onClick(it: View): Unit {
        // type 0 acts on the fragment, any other type on an empty-state model
        when (type) {
            0 -> {
                val it = target as RentalNextStepsFragment
                it.appCoordinator.openWebPage(it.requireContext(), it.featureFlags.helpCenterUrl(), false, true)
            }
            else -> {
                val it = target as EmptyStateEpoxyModel
                it.onClick?.invoke()
            }
        }
    }
}
