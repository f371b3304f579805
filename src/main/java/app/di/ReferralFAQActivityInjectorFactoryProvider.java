package app.di;

import app.injection.ProviderDelegate;

public final class ReferralFAQActivityInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public ReferralFAQActivityInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call returns a new factory, bound to component.self rather than this.component.
    return new ReferralFAQActivityInjectorFactory(component.self);
  }
}
