/*
 * Shared screen titled "tax info", placed in the profile group.
 */
package io;

public final class TaxInfoScreen extends Screen {
  public static final TaxInfoScreen instance = new TaxInfoScreen();

  public TaxInfoScreen() {
    super("tax info", ProfileGroup.instance);
  }
}
