package app.di;

import com.gardarel.earnings.InitialLoadingFragment;

public final class InitialLoadingMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public InitialLoadingMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * Only userRepository and tracker are set; a wrong type throws ClassCastException.
   */
  @Override
  public void b(Object instance) {
    InitialLoadingFragment target = (InitialLoadingFragment) instance;
    target.userRepository = component.userRepositoryProvider.get();
    target.tracker = component.appConfigProvider.get();
  }
}
