package app.di;

import provider.ProviderDelegate;

public final class PaymentMethodScreenFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public PaymentMethodScreenFactoryProvider(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    // A new factory is created on every call; it receives component.self.
    return new PaymentMethodScreenFragmentSubcomponentFactory(component.self);
  }
}
