/*
 * One shared ScreenGroup named "host onboarding", reached through its static instance.
 */
package io;

public final class HostOnboardingGroup extends ScreenGroup {
  public static final HostOnboardingGroup instance = new HostOnboardingGroup();

  public HostOnboardingGroup() {
    super("host onboarding");
  }
}
