/*
 * Shared screen titled "user profile", placed in the user group.
 */
package io;

public final class UserProfileScreen extends Screen {
  public static final UserProfileScreen instance = new UserProfileScreen();

  public UserProfileScreen() {
    super("user profile", UserGroup.instance);
  }
}
