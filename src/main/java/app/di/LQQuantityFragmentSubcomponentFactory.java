/*
 * Checks that create's argument is an LQQuantityFragment and returns a fresh
 * LQQuantityFragmentMembersInjector over this factory's component. The fragment is not kept.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment;

public final class LQQuantityFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public LQQuantityFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // throws on a null instance
    ((LQQuantityFragment) instance).getClass();
    // Reached only after the cast and the null check pass.
    return new LQQuantityFragmentMembersInjector(component);
  }
}
