/*
 * Lazily creates EmailLoginFragmentInjectorFactory objects through dagger's internal Provider
 * interface, building nothing until get is called.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class EmailLoginFragmentInjectorFactoryProvider implements Provider<Object> {
  /**
   * Kept so that get can read its self field at call time.
   */
  public final DaggerNeighborAppComponent component;

  public EmailLoginFragmentInjectorFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Every call builds a new factory from component.self.
    return new EmailLoginFragmentInjectorFactory(component.self);
  }
}
