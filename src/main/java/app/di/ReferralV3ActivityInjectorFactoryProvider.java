package app.di;

import app.injection.ProviderDelegate;

public final class ReferralV3ActivityInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public ReferralV3ActivityInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call builds a new factory from component.self, not from this.component.
    return new ReferralV3ActivityInjectorFactory(component.self);
  }
}
