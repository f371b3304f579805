/*
 * Shared screen titled "reset password", placed in the auth group.
 */
package io;

public final class ResetPasswordScreen extends Screen {
  public static final ResetPasswordScreen instance = new ResetPasswordScreen();

  public ResetPasswordScreen() {
    super("reset password", AuthGroup.instance);
  }
}
