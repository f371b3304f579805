package io;

/**
 * The host's home of resources and tips (the Performance tab's Resources page), under HostInsightsGroup.
 */
public final class HostHomeScreen extends Screen {
  public static final HostHomeScreen instance = new HostHomeScreen();

  public HostHomeScreen() {
    super("host home", HostInsightsGroup.instance);
  }
}
