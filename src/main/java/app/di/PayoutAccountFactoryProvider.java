package app.di;

import provider.ProviderDelegate;

public final class PayoutAccountFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public PayoutAccountFactoryProvider(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    // Not memoized: every get() builds a new factory from component.self.
    return new PayoutAccountInjectorFactory(component.self);
  }
}
