/*
 * Shared screen titled "edit public profile", belonging to the profile group.
 */
package io;

public final class EditPublicProfileScreen extends Screen {
  public static final EditPublicProfileScreen instance = new EditPublicProfileScreen();

  public EditPublicProfileScreen() {
    super("edit public profile", ProfileGroup.instance);
  }
}
