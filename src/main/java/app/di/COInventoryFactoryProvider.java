package app.di;

import provider.ProviderDelegate;

public final class COInventoryFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public COInventoryFactoryProvider(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    // Each call returns a new provider built on component.self.
    return new COInventoryInjectorProvider(component.self);
  }
}
