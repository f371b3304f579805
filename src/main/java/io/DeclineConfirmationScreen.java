/*
 * Shared screen titled "decline confirmation", grouped under listings rather than reservations.
 */
package io;

public final class DeclineConfirmationScreen extends Screen {
  public static final DeclineConfirmationScreen instance = new DeclineConfirmationScreen();

  public DeclineConfirmationScreen() {
    super("decline confirmation", ListingsGroup.instance);
  }
}
