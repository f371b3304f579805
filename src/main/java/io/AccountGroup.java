/*
 * One shared ScreenGroup named "account", reached through its static instance.
 */
package io;

public final class AccountGroup extends ScreenGroup {
  public static final AccountGroup instance = new AccountGroup();

  public AccountGroup() {
    super("account");
  }
}
