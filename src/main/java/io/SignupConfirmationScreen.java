/*
 * Shared screen titled "signup confirmation", placed in the auth group.
 */
package io;

public final class SignupConfirmationScreen extends Screen {
  public static final SignupConfirmationScreen instance = new SignupConfirmationScreen();

  public SignupConfirmationScreen() {
    super("signup confirmation", AuthGroup.instance);
  }
}
