package app.di;

import provider.ProviderDelegate;

public final class ValriVanFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public ValriVanFactoryProvider(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    // Each get() returns a separate factory instance built on component.self.
    return new ValriVanActivitySubcomponentFactory(component.self);
  }
}
