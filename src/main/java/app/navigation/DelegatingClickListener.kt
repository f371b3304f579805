package app.navigation

import android.view.View
import com.gardarel.authentication.usertype.InitialRoleSelectionFragment
import referral.rows.ReferralFooterModel

// kind picks how target handles the click: 0 for the role selection fragment, anything else for the footer model
class DelegatingClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The casts run on each click, so a target that does not match kind throws
                // ClassCastException then, not at construction.
                val fragment = target as InitialRoleSelectionFragment
                fragment.appCoordinator.start(fragment.requireActivity())
            }
            else -> (target as ReferralFooterModel)._open.trigger()
        }
    }
}
