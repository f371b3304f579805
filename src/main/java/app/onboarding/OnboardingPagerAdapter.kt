package app.onboarding

import androidx.fragment.app.Fragment
import pager.PagerFragmentAdapter

class OnboardingPagerAdapter(
    fragment: Fragment
): PagerFragmentAdapter(fragment) {
    /**
     * Always three pages, so the pager only asks for positions 0 to 2.
     */
    override fun getItemCount(): Int =
        3
}
