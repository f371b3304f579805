/*
 * Returns a new ReferralFAQActivityInjectorFactory built from the component's self field on every
 * get, and reuses no instance.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;


public final class ReferralFAQActivityInjectorFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public ReferralFAQActivityInjectorFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ReferralFAQActivityInjectorFactory(component.self);
  }
}
