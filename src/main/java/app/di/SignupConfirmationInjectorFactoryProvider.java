package app.di;

import app.injection.ProviderDelegate;

public final class SignupConfirmationInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public SignupConfirmationInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call returns a new factory built from component.self.
    return new SignupConfirmationInjectorFactory(component.self);
  }
}
