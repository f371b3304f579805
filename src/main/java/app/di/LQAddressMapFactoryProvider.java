package app.di;

import provider.ProviderDelegate;

public final class LQAddressMapFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public LQAddressMapFactoryProvider(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    // Every call yields a new factory over component.self.
    return new LQAddressMapInjectorFactory(component.self);
  }
}
