/*
 * Shared screen titled "account info", placed in the account group.
 */
package io;

public final class AccountInfoScreen extends Screen {
  public static final AccountInfoScreen instance = new AccountInfoScreen();

  public AccountInfoScreen() {
    super("account info", AccountGroup.instance);
  }
}
