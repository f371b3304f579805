/*
 * Type-checks create's argument as an LQInitialLoadingFragment and returns a new
 * LQInitialLoadingFragmentInjector over this factory's component. The fragment is not stored.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.questionnaire.initial.LQInitialLoadingFragment;

public final class LQInitialLoadingFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final DaggerNeighborAppComponent component;

  public LQInitialLoadingFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // throws on a null instance
    ((LQInitialLoadingFragment) instance).getClass();
    // A wrong type throws ClassCastException at the cast above, before this line runs.
    return new LQInitialLoadingFragmentInjector(component);
  }
}
