/*
 * One shared ScreenGroup named "auth", reached through its static instance.
 */
package io;

public final class AuthGroup extends ScreenGroup {
  public static final AuthGroup instance = new AuthGroup();

  public AuthGroup() {
    super("auth");
  }
}
