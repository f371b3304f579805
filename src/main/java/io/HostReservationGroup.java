/*
 * Shared screen group titled "host reservation", built with no details.
 */
package io;

public final class HostReservationGroup extends ScreenGroup {
  public static final HostReservationGroup instance = new HostReservationGroup();

  public HostReservationGroup() {
    super("host reservation");
  }
}
