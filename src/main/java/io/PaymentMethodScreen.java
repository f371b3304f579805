/*
 * Shared screen titled "payment method", placed in the profile group.
 */
package io;

public final class PaymentMethodScreen extends Screen {
  public static final PaymentMethodScreen instance = new PaymentMethodScreen();

  public PaymentMethodScreen() {
    super("payment method", ProfileGroup.instance);
  }
}
