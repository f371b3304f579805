/*
 * Each get through the ProviderDelegate interface returns a new
 * ProfileCodeVerificationInjectorProvider built from the AppComponent's self field.
 */
package app.di;

import app.injection.ProviderDelegate;

public final class ProfileCodeVerificationInjectorProviderProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public ProfileCodeVerificationInjectorProviderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ProfileCodeVerificationInjectorProvider(component.self);
  }
}
