/*
 * Shared screen titled "payment method selection", also registered in the profile group.
 */
package io;

public final class PaymentMethodSelectionScreen extends Screen {
  public static final PaymentMethodSelectionScreen instance = new PaymentMethodSelectionScreen();

  public PaymentMethodSelectionScreen() {
    super("payment method selection", ProfileGroup.instance);
  }
}
