package app.di;

import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity;

public final class PaymentMethodSelectionMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public PaymentMethodSelectionMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Casts the instance and writes only the coordinator, view-model factory and logger fields.
   */
  @Override
  public void b(Object instance) {
    PaymentMethodSelectionActivity target = (PaymentMethodSelectionActivity) instance;
    target.appCoordinator = component.appCoordinatorProvider.get();
    target.viewModelFactory = component.viewModelFactoryProvider.get();
    target.logger = component.loggerProvider.get();
  }
}
