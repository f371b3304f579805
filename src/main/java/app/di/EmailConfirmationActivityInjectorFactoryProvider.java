package app.di;

import app.injection.ProviderDelegate;

public final class EmailConfirmationActivityInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public EmailConfirmationActivityInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call returns a new factory, bound to component.self rather than this.component.
    return new EmailConfirmationActivityInjectorFactory(component.self);
  }
}
