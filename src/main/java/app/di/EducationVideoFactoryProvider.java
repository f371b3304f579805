/*
 * Each get() returns a new EducationVideoInjectorFactory made from the component's self field;
 * nothing is cached.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.internal.Provider;

public final class EducationVideoFactoryProvider implements Provider<Object> {
  public final DaggerNeighborAppComponent component;

  public EducationVideoFactoryProvider(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new EducationVideoInjectorFactory(component.self);
  }
}
