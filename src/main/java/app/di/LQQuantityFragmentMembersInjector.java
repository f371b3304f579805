/*
 * Fills three fields of an LQQuantityFragment from DaggerNeighborAppComponent providers, with one
 * get per field on each inject call.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment;

public final class LQQuantityFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public LQQuantityFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Other types throw ClassCastException. For a null, NullPointerException comes only after
    // appCoordinator.get() has already run.
    LQQuantityFragment injectableInstance = (LQQuantityFragment) instance;
    final DaggerNeighborAppComponent component = this.component;
    injectableInstance.navigator = component.appCoordinator.get();
    injectableInstance.factory = component.viewModelFactory.get();
    // Stays unset if an earlier get throws.
    injectableInstance.tracker = component.logger.get();
  }
}
