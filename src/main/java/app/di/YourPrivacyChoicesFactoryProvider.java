/*
 * Hands out a new YourPrivacyChoicesInjectorFactory on each get(), built from the
 * NeighborAppComponent's self field; nothing is cached.
 */
package app.di;

public final class YourPrivacyChoicesFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public YourPrivacyChoicesFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new YourPrivacyChoicesInjectorFactory(component.self);
  }
}
