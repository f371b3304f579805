package app.di;

import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity;

public final class PaymentMethodSelectionInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public PaymentMethodSelectionInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * The seed is only checked: null gives NullPointerException, another type ClassCastException.
   * Each call returns a new injector.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((PaymentMethodSelectionActivity) seedInstance).getClass();
    return new PaymentMethodSelectionMembersInjector(component);
  }
}
