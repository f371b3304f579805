/*
 * Shared screen titled "top host", placed in the host insights group.
 */
package io;

public final class TopHostScreen extends Screen {
  public static final TopHostScreen instance = new TopHostScreen();

  public TopHostScreen() {
    super("top host", HostInsightsGroup.instance);
  }
}
