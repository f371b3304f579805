package app.di;

public final class RenterOffBoardingFactoryProvider implements r20.h_2<Object> {
  public final NeighborAppComponent component;

  public RenterOffBoardingFactoryProvider(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Builds a new factory on every call, handing it component.self rather than component.
   */
  @Override
  public Object get() {
    return new RenterOffBoardingFragmentSubcomponentFactory(component.self);
  }
}
