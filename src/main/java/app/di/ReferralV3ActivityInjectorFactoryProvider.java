/*
 * Defers building a ReferralV3ActivityInjectorFactory until get is called, then returns a new one
 * from component.self each time.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;


public final class ReferralV3ActivityInjectorFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public ReferralV3ActivityInjectorFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ReferralV3ActivityInjectorFactory(component.self);
  }
}
