package app.di;

public final class EducationVideoFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public EducationVideoFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Constructs a new injector factory from component.self per call.
   */
  @Override
  public Object get() {
    return new EducationVideoInjectorFactory(component.self);
  }
}
