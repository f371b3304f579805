/*
 * An onboarding videos screen in the host insights group. It records whether it was opened from
 * the listing creation flow, keeping that flag both as a field and as the string detail "true" or
 * "false" passed to Screen.
 */
package io;

import kotlin.Pair;

public final class OnboardingVideosScreen extends Screen {
  public final boolean inListingCreationFlow;

  public OnboardingVideosScreen(boolean inListingCreationFlow) {
    super("onboarding videos", HostInsightsGroup.instance, new Pair<>("inListingCreationFlow", String.valueOf(inListingCreationFlow)));
    this.inListingCreationFlow = inListingCreationFlow;
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OnboardingVideosScreen)) {
      return false;
    }
    OnboardingVideosScreen o = (OnboardingVideosScreen) other;
    return inListingCreationFlow == o.inListingCreationFlow;
  }

  /**
   * Returns the same values as Boolean.hashCode, 1231 for true and 1237 for false, so equal
   * instances hash alike.
   */
  @Override public int hashCode() {
    return inListingCreationFlow ? 1231 : 1237;
  }

  @Override public String toString() {
    return "ScreenOnboardingVideos(inLCF=" + inListingCreationFlow + ")";
  }
}
