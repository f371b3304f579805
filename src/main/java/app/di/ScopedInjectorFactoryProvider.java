/*
 * Each get via ProviderDelegate returns a new ScopedInjectorFactory built from the AppComponent's
 * self field.
 */
package app.di;

import app.injection.ProviderDelegate;

public final class ScopedInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public ScopedInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ScopedInjectorFactory(component.self);
  }
}
