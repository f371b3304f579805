/*
 * Shared screen titled "eviction confirmation", placed in the host reservation group.
 */
package io;

public final class EvictionConfirmationScreen extends Screen {
  public static final EvictionConfirmationScreen instance = new EvictionConfirmationScreen();

  public EvictionConfirmationScreen() {
    super("eviction confirmation", HostReservationGroup.instance);
  }
}
