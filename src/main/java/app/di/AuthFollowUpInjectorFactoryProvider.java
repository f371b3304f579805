/*
 * Holds only the component passed to its constructor and uses it lazily, so no
 * AuthFollowUpInjectorFactory exists until a caller first asks for one through get.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class AuthFollowUpInjectorFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public AuthFollowUpInjectorFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call builds a new factory from component.self.
    return new AuthFollowUpInjectorFactory(component.self);
  }
}
