package io;

/**
 * The screen that offers the ways to sign in or sign up; under AuthGroup.
 */
public final class AuthProviderScreen extends Screen {
  public static final AuthProviderScreen instance = new AuthProviderScreen();

  public AuthProviderScreen() {
    super("auth general", AuthGroup.instance);
  }
}
