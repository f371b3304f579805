/*
 * Shared screen titled "host cancel reservation", grouped under listings, not host reservation.
 */
package io;

public final class HostCancelReservationScreen extends Screen {
  public static final HostCancelReservationScreen instance = new HostCancelReservationScreen();

  public HostCancelReservationScreen() {
    super("host cancel reservation", ListingsGroup.instance);
  }
}
