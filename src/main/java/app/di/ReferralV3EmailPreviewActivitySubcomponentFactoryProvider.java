package app.di;

import app.injection.ProviderDelegate;

public final class ReferralV3EmailPreviewActivitySubcomponentFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public ReferralV3EmailPreviewActivitySubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call returns a separate factory, constructed from component.self and not from
    // this.component.
    return new ReferralV3EmailPreviewActivitySubcomponentFactory(component.self);
  }
}
