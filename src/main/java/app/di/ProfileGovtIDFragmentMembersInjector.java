/*
 * Fills a ProfileGovtIDFragment's launcher and logger fields from the component's personaLauncher
 * and logger providers, with one get each per inject.
 */
package app.di;

import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment;

import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class ProfileGovtIDFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ProfileGovtIDFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Other types throw ClassCastException. A null throws NullPointerException after
    // personaLauncher.get() has run.
    ProfileGovtIDFragment injectableInstance = (ProfileGovtIDFragment) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.launcher = component.personaLauncher.get();
    injectableInstance.logger = component.logger.get();
  }
}
