/*
 * Fills three fields of a LordeLinFragment from the component's providers, reading each one again
 * per call. An argument that is not a LordeLinFragment throws ClassCastException before any field
 * is set.
 */
package app.di;

import com.gardarel.chat.lordelin.LordeLinFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class LordeLinMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public LordeLinMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    LordeLinFragment target = (LordeLinFragment) instance;
    target.chatRepository = component.chatRepository.get();
    // The navigator field takes the appCoordinator provider's value.
    target.navigator = component.appCoordinator.get();
    target.logger = component.logger.get();
  }
}
