/*
 * Every get call returns a new DebugComposeActivitySubcomponentFactory built from the component's
 * self field, not from the component field itself.
 */
package app.di;

import provider.ProviderDelegate;

public final class DebugComposeFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public DebugComposeFactoryProvider(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Object get() {
    return new DebugComposeActivitySubcomponentFactory(component.self);
  }
}
