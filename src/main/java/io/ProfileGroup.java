/*
 * Shared screen group titled "profile", built with no extra details.
 */
package io;

public final class ProfileGroup extends ScreenGroup {
  public static final ProfileGroup instance = new ProfileGroup();

  public ProfileGroup() {
    super("profile");
  }
}
