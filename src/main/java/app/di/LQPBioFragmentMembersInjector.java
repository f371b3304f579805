/*
 * Sets two fields of an LQPBioFragment from the component's providers, reading both providers
 * again on every inject call.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.bio.LQPBioFragment;

public final class LQPBioFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public LQPBioFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    LQPBioFragment target = (LQPBioFragment) instance;
    // The analytics field takes the appCoordinator provider's value. An argument of another type
    // has already failed the cast above.
    target.analytics = component.appCoordinator.get();
    target.factory = component.viewModelFactory.get();
  }
}
