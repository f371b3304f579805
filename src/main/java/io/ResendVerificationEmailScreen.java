/*
 * Shared screen titled "resend verification email", placed in the auth group.
 */
package io;

public final class ResendVerificationEmailScreen extends Screen {
  public static final ResendVerificationEmailScreen instance = new ResendVerificationEmailScreen();

  public ResendVerificationEmailScreen() {
    super("resend verification email", AuthGroup.instance);
  }
}
