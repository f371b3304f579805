/*
 * Shared screen titled "confirmation", belonging to the protection plan group.
 */
package io;

public final class ConfirmationScreen extends Screen {
  public static final ConfirmationScreen instance = new ConfirmationScreen();

  public ConfirmationScreen() {
    super("confirmation", ProtectionPlanGroup.instance);
  }
}
