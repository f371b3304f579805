/*
 * Shared screen titled "edit private profile", belonging to the profile group.
 */
package io;

public final class EditPrivateProfileScreen extends Screen {
  public static final EditPrivateProfileScreen instance = new EditPrivateProfileScreen();

  public EditPrivateProfileScreen() {
    super("edit private profile", ProfileGroup.instance);
  }
}
