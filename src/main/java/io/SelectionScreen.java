/*
 * Shared screen titled "selection", placed in the protection plan group.
 */
package io;

public final class SelectionScreen extends Screen {
  public static final SelectionScreen instance = new SelectionScreen();

  public SelectionScreen() {
    super("selection", ProtectionPlanGroup.instance);
  }
}
