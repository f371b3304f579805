package app.di;

import provider.ProviderDelegate;

public final class LQRestrictionsFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public LQRestrictionsFactoryProvider(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    // Each call builds a new factory from component.self; nothing is cached.
    return new LQRestrictionsFragmentSubcomponentFactory(component.self);
  }
}
