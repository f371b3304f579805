/*
 * Builds an InitialRoleSelectionFragmentInjectorFactory from the component's self field each time
 * get is called, through dagger's internal Provider interface.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class InitialRoleSelectionFragmentInjectorFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public InitialRoleSelectionFragmentInjectorFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new InitialRoleSelectionFragmentInjectorFactory(component.self);
  }
}
