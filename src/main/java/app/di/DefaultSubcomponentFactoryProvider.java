/*
 * Hands out a new DefaultSubcomponentFactory on each get(), built from the NeighborAppComponent's
 * self field.
 */
package app.di;

public final class DefaultSubcomponentFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public DefaultSubcomponentFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DefaultSubcomponentFactory(component.self);
  }
}
