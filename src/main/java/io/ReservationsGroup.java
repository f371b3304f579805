/*
 * Shared screen group titled "reservations", built with no extra details.
 */
package io;

public final class ReservationsGroup extends ScreenGroup {
  public static final ReservationsGroup instance = new ReservationsGroup();

  public ReservationsGroup() {
    super("reservations");
  }
}
