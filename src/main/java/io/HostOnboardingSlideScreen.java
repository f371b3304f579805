/*
 * A host onboarding slide whose title embeds its position, so position 2 gives "host onboarding
 * slide 2". Equality and hashing use only the position.
 */
package io;

public final class HostOnboardingSlideScreen extends Screen {
  public final int position;

  public HostOnboardingSlideScreen(int position) {
    super("host onboarding slide " + position, HostOnboardingGroup.instance);
    this.position = position;
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HostOnboardingSlideScreen)) {
      return false;
    }
    HostOnboardingSlideScreen o = (HostOnboardingSlideScreen) other;
    return position == o.position;
  }

  /**
   * The hash is the position itself, which matches equals comparing only that field.
   */
  @Override public int hashCode() {
    return position;
  }

  @Override public String toString() {
    return "ScreenHOSlide(position=" + position + ")";
  }
}
