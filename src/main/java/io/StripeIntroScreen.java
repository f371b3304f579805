/*
 * Shared intro screen, placed in the profile group under its fixed title.
 */
package io;

public final class StripeIntroScreen extends Screen {
  public static final StripeIntroScreen instance = new StripeIntroScreen();

  public StripeIntroScreen() {
    super("stripe intro", ProfileGroup.instance);
  }
}
