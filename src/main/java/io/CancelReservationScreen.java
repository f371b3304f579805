/*
 * Shared screen titled "cancel reservation", placed in the rentals group.
 */
package io;

public final class CancelReservationScreen extends Screen {
  public static final CancelReservationScreen instance = new CancelReservationScreen();

  public CancelReservationScreen() {
    super("cancel reservation", RentalsGroup.instance);
  }
}
