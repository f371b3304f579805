package app.di;

import com.gardarel.earnings.InitialLoadingFragment;

public final class InitialLoadingInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public InitialLoadingInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * A null or non-InitialLoadingFragment seed throws; each call returns a fresh injector.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((InitialLoadingFragment) seedInstance).getClass();
    return new InitialLoadingMembersInjector(component);
  }
}
