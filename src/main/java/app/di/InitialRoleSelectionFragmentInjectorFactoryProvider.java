package app.di;

import app.injection.ProviderDelegate;

public final class InitialRoleSelectionFragmentInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public InitialRoleSelectionFragmentInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call returns a new factory, bound to component.self rather than this.component.
    return new InitialRoleSelectionFragmentInjectorFactory(component.self);
  }
}
