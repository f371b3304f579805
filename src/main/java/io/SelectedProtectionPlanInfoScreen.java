/*
 * Shared screen titled "selected protection plan info", grouped under rentals rather than the
 * protection plan group.
 */
package io;

public final class SelectedProtectionPlanInfoScreen extends Screen {
  public static final SelectedProtectionPlanInfoScreen instance = new SelectedProtectionPlanInfoScreen();

  public SelectedProtectionPlanInfoScreen() {
    super("selected protection plan info", RentalsGroup.instance);
  }
}
