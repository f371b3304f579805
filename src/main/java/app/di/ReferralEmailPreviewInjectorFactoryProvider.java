/*
 * Each get builds a new ReferralEmailPreviewInjectorFactory from component.self, through dagger's
 * internal Provider interface, and caches nothing between calls.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;


public final class ReferralEmailPreviewInjectorFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public ReferralEmailPreviewInjectorFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ReferralEmailPreviewInjectorFactory(component.self);
  }
}
