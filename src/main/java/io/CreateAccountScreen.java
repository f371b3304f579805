package io;

/**
 * The form that creates an account with email; under AuthGroup.
 */
public final class CreateAccountScreen extends Screen {
  public static final CreateAccountScreen instance = new CreateAccountScreen();

  public CreateAccountScreen() {
    super("create account", AuthGroup.instance);
  }
}
