/*
 * Shared "login" screen in the auth group, passing the detail method=phone to Screen.
 */
package io;

import kotlin.Pair;

public final class PhoneLoginScreen extends Screen {
  public static final PhoneLoginScreen instance = new PhoneLoginScreen();

  public PhoneLoginScreen() {
    super("login", AuthGroup.instance, new Pair<>("method", "phone"));
  }
}
