package app.onboarding

import android.view.View
import com.gardarel.authentication.onboarding.HostOnboardingFragment

// Shared click listener; kind 0 goes back from the onboarding screen, any other kind runs the rendering's action
class OnboardingClickListener(
    val target: Any,
    val kind: Int
): View.OnClickListener {
    /**
     * The target must match the kind: a mismatch makes the cast throw ClassCastException.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as HostOnboardingFragment).requireActivity().onBackPressed()
        }
    }
}
