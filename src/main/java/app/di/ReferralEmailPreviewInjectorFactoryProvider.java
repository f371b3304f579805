package app.di;

import app.injection.ProviderDelegate;

public final class ReferralEmailPreviewInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public ReferralEmailPreviewInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call builds a new factory from component.self rather than from this.component.
    return new ReferralEmailPreviewInjectorFactory(component.self);
  }
}
