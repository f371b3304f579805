/*
 * Each time ViewPager2 selects a page, the page index is logged as a screen view through the host
 * fragment's logger.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2
import com.gardarel.authentication.onboarding.HostOnboardingFragment
import io.HostOnboardingSlideScreen

class OnboardingPageChangeCallback(
    val fragment: HostOnboardingFragment
): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.logger.trackScreen(HostOnboardingSlideScreen(position))
    }
}
