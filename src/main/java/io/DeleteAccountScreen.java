/*
 * Shared screen titled "delete account", registered in the profile group.
 */
package io;

public final class DeleteAccountScreen extends Screen {
  public static final DeleteAccountScreen instance = new DeleteAccountScreen();

  public DeleteAccountScreen() {
    super("delete account", ProfileGroup.instance);
  }
}
