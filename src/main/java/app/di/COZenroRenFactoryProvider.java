/*
 * Each get() builds a new COZenroRenFragmentSubcomponentFactory from the component's self field
 * and keeps no instance between calls, so a caller that needs one shared factory must hold on to
 * the first one.
 */
package app.di;

import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class COZenroRenFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public COZenroRenFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new COZenroRenFragmentSubcomponentFactory(component.self);
  }
}
