/*
 * Each get via ProviderDelegate returns a new RenterReviewsInjectorFactory built from the
 * AppComponent's self field.
 */
package app.di;

import app.injection.ProviderDelegate;

public final class RenterReviewsInjectorFactoryProvider implements ProviderDelegate<Object> {
  public final AppComponent component;

  public RenterReviewsInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new RenterReviewsInjectorFactory(component.self);
  }
}
