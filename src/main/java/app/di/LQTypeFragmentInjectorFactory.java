/*
 * Turns an LQTypeFragment seed into a new LQTypeFragmentMembersInjector over the same component.
 * Another type throws ClassCastException and null throws NullPointerException.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.type.LQTypeFragment;

public final class LQTypeFragmentInjectorFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public LQTypeFragmentInjectorFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    ((LQTypeFragment) seedInstance).getClass();
    return new LQTypeFragmentMembersInjector(component);
  }
}
