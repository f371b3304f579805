/*
 * Fixes the host onboarding pager at three pages and inherits everything else from its base
 * adapter.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import com.gardarel.authentication.onboarding.HostOnboardingViewPagerAdapter

class OnboardingPagerAdapter(
    fragment: Fragment
): HostOnboardingViewPagerAdapter(fragment) {
    override fun getItemCount(): Int =
        3
}
