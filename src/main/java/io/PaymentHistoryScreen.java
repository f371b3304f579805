/*
 * Shared screen titled "payment history", placed in the profile group.
 */
package io;

public final class PaymentHistoryScreen extends Screen {
  public static final PaymentHistoryScreen instance = new PaymentHistoryScreen();

  public PaymentHistoryScreen() {
    super("payment history", ProfileGroup.instance);
  }
}
