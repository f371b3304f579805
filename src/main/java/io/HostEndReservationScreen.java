/*
 * Shared screen titled "host end reservation", placed in the listings group.
 */
package io;

public final class HostEndReservationScreen extends Screen {
  public static final HostEndReservationScreen instance = new HostEndReservationScreen();

  public HostEndReservationScreen() {
    super("host end reservation", ListingsGroup.instance);
  }
}
