package app.di;

import app.injection.ProviderDelegate;

public final class ForgotPasswordEmailEntryInjectorProviderProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public ForgotPasswordEmailEntryInjectorProviderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call returns a new provider object, bound to component.self rather than
    // this.component.
    return new ForgotPasswordEmailEntryInjectorProvider(component.self);
  }
}
