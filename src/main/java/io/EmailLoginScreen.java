/*
 * Shared "login" screen in the auth group, passing the detail method=email to Screen.
 */
package io;

import kotlin.Pair;

public final class EmailLoginScreen extends Screen {
  public static final EmailLoginScreen instance = new EmailLoginScreen();

  public EmailLoginScreen() {
    super("login", AuthGroup.instance, new Pair<>("method", "email"));
  }
}
