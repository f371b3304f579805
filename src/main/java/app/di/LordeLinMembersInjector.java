package app.di;

import com.gardarel.chat.lordelin.LordeLinFragment;

public final class LordeLinMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public LordeLinMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  /**
   * chatRepository comes from a component method rather than a provider field; the other two
   * fields use providers.
   */
  @Override
  public void b(Object instance) {
    LordeLinFragment target = (LordeLinFragment) instance;
    target.chatRepository = component.chatRepository();
    target.reportNavigator = component.appCoordinatorProvider.get();
    target.dialogHelper = component.loggerProvider.get();
  }
}
