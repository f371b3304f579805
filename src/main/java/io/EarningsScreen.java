/*
 * Shared screen titled "earnings", placed in the host insights group.
 */
package io;

public final class EarningsScreen extends Screen {
  public static final EarningsScreen instance = new EarningsScreen();

  public EarningsScreen() {
    super("earnings", HostInsightsGroup.instance);
  }
}
