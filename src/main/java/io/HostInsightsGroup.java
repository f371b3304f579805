/*
 * One shared ScreenGroup named "host insights"; HostHomeScreen reports under its instance.
 */
package io;

public final class HostInsightsGroup extends ScreenGroup {
  public static final HostInsightsGroup instance = new HostInsightsGroup();

  public HostInsightsGroup() {
    super("host insights");
  }
}
