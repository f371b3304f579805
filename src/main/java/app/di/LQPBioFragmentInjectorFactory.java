/*
 * Turns an LQPBioFragment seed into a new LQPBioFragmentMembersInjector over the same component.
 * Another type throws ClassCastException and null throws NullPointerException.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.bio.LQPBioFragment;

public final class LQPBioFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public LQPBioFragmentInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    ((LQPBioFragment) seedInstance).getClass();
    return new LQPBioFragmentMembersInjector(component);
  }
}
