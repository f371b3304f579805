/*
 * Supplies a three-page view pager with tutorial slides, each built from a title string, a body
 * string and a carousel image.
 */
package com.gardarel.authentication.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gardarel.authentication.R

/**
 * Adapter for the viewpager in the host onboarding screen
 */
open class HostOnboardingViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
  /**
   * This count must match the branches in createFragment; raising it without adding a branch makes
   * positions past 2 throw.
   */
  override fun getItemCount() = 3
  override fun createFragment(position: Int): Fragment {
    return when (position) {
      0 ->
          TutorialSlideFragment.newInstance(
          R.string.host_onboarding_slide1_title,
          R.string.host_onboarding_slide1_body,
          R.drawable.host_onboarding_carousel_1,
          false)
      // Only the second slide, at position 1, passes true, so only that slide shows the estimation
      // calculator button.
      1 ->
          TutorialSlideFragment.newInstance(
          R.string.host_onboarding_slide2_title,
          R.string.host_onboarding_slide2_body,
          R.drawable.host_onboarding_carousel_2,
          true)
      2 ->
          TutorialSlideFragment.newInstance(
          R.string.host_onboarding_slide3_title,
          R.string.host_onboarding_slide3_body,
          R.drawable.host_onboarding_carousel_3,
          false)
      else -> {
        // fail fast and loudly if this is violated
        throw IllegalArgumentException("Position must be between [0-2]")
      }
    }
  }
}
