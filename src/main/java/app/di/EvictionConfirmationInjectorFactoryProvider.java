/*
 * Returns a new EvictionConfirmationInjectorFactory on every get through the ProviderDelegate
 * interface, built from the AppComponent's self field.
 */
package app.di;

import app.injection.ProviderDelegate;

public final class EvictionConfirmationInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public EvictionConfirmationInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new EvictionConfirmationInjectorFactory(component.self);
  }
}
