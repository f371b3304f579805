package app.di;

import com.gardarel.chat.lordelin.LordeLinFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class LordeLinInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public LordeLinInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  /**
   * A seed that is null or not a LordeLinFragment throws; each call yields a fresh
   * injector.
   */
  @Override
  public AndroidInjector create(Object seedInstance) {
    ((LordeLinFragment) seedInstance).getClass();
    return new LordeLinMembersInjector(component);
  }
}
