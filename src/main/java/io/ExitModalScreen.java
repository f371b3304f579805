/*
 * Shared screen titled "exit modal", whose listing creation group uses step 0.
 */
package io;

public final class ExitModalScreen extends Screen {
  public static final ExitModalScreen instance = new ExitModalScreen();

  public ExitModalScreen() {
    super("exit modal", new ListingCreationGroup(0));
  }
}
