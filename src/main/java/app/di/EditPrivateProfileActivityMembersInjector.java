/*
 * Fills an EditPrivateProfileActivity's injected fields from a DaggerNeighborAppComponent, one
 * provider get per field. EditPrivateProfileActivitySubcomponentFactory supplies these injectors.
 */
package app.di;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity;

public final class EditPrivateProfileActivityMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public EditPrivateProfileActivityMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Any other type throws ClassCastException. A null throws NullPointerException only after
    // appConfig.get() has been called.
    EditPrivateProfileActivity injectableInstance = (EditPrivateProfileActivity) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.appConfig = component.appConfig.get();
    injectableInstance.factory = component.viewModelFactory.get();
    injectableInstance.logger = component.logger.get();
    injectableInstance.appCoordinator = component.appCoordinator.get();
    // Stays unset if any earlier get throws.
    injectableInstance.personaHelper = component.personaLauncher.get();
  }
}
