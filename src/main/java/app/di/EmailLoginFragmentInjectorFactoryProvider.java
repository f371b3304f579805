package app.di;

import app.injection.ProviderDelegate;

public final class EmailLoginFragmentInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public EmailLoginFragmentInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call builds a new factory from component.self, not this.component.
    return new EmailLoginFragmentInjectorFactory(component.self);
  }
}
