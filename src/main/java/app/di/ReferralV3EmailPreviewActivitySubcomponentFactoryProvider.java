/*
 * On every get, builds a new ReferralV3EmailPreviewActivitySubcomponentFactory from
 * component.self, through dagger's internal Provider interface. Results are not cached.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;


public final class ReferralV3EmailPreviewActivitySubcomponentFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public ReferralV3EmailPreviewActivitySubcomponentFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ReferralV3EmailPreviewActivitySubcomponentFactory(component.self);
  }
}
