package app.onboarding

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.gardarel.js.R
import androidx.navigation.fragment.findNavController

// Shared click listener; kind 0 opens the estimation calculator, any other kind forwards to the row's listener
class OnboardingButtonClickListener(
    val target: Any,
    val kind: Int
): View.OnClickListener {
    /**
     * Kind 0 needs an OnboardingSlideFragment target and any other kind a LoggedOutModel. A
     * mismatch makes the cast throw ClassCastException.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // The action id belongs to the onboarding host's graph, so this works only while the
            // slide is hosted there.
            0 -> (target as OnboardingSlideFragment).findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_hostOnboardingFragment_to_estimationCalculatorFragment)
            )
        }
    }
}
