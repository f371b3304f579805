/*
 * Each get() returns a new LQObvaRioFragmentSubcomponentFactory from the component's self field,
 * with no caching.
 */
package app.di;

public final class LQObvaRioFactoryProvider implements dagger.internal.Provider<Object> {
  public final di.DaggerNeighborAppComponent component;

  public LQObvaRioFactoryProvider(di.DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new LQObvaRioFragmentSubcomponentFactory(component.self);
  }
}
