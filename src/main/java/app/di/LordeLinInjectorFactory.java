package app.di;

import com.gardarel.chat.lordelin.LordeLinFragment;

public final class LordeLinInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public LordeLinInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * A seed that is null or not a LordeLinFragment throws; each call yields a fresh
   * injector.
   */
  @Override
  public p20.a_2 a(Object seedInstance) {
    ((LordeLinFragment) seedInstance).getClass();
    return new LordeLinMembersInjector(component);
  }
}
