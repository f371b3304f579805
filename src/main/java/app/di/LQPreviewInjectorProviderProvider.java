/*
 * Each get returns a new LQPreviewInjectorProvider built from the component's self field. The
 * provider keeps no other state.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class LQPreviewInjectorProviderProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public LQPreviewInjectorProviderProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LQPreviewInjectorProvider(component.self);
  }
}
