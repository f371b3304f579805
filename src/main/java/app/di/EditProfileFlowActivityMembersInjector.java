/*
 * Sets the two injected fields of an EditProfileFlowActivity from the component's viewModelFactory
 * and appConfig providers, in that order.
 */
package app.di;

import com.gardarel.profile.edit.flow.EditProfileFlowActivity;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class EditProfileFlowActivityMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public EditProfileFlowActivityMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Any other type throws ClassCastException. A null throws NullPointerException at the first
    // write, after viewModelFactory.get() has run.
    EditProfileFlowActivity injectableInstance = (EditProfileFlowActivity) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.factory = component.viewModelFactory.get();
    injectableInstance.helper = component.appConfig.get();
  }
}
