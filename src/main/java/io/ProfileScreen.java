/*
 * Shared screen titled "profile", placed in the account group rather than the profile group.
 */
package io;

public final class ProfileScreen extends Screen {
  public static final ProfileScreen instance = new ProfileScreen();

  public ProfileScreen() {
    super("profile", AccountGroup.instance);
  }
}
