/*
 * Gives a ListingsTabFragment its view-model factory, logger, URL helper, store and app
 * coordinator. Each value is fetched from the app component's providers when inject runs and set
 * through the generated members-injector helpers.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.tab.ListingsTabFragment;
import com.gardarel.listings.tab.ListingsTabFragment_MembersInjector;

public final class ListingsTabFragmentInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ListingsTabFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // The cast throws ClassCastException for any object that is not a ListingsTabFragment, so no
    // field is set on a wrong type.
    injectListingsTabFragment((ListingsTabFragment) obj);
  }

  private void injectListingsTabFragment(ListingsTabFragment instance) {
    ListingsTabFragment_MembersInjector.injectFactory(instance, component.viewModelFactory.get());
    ListingsTabFragment_MembersInjector.injectLogger(instance, component.neighborLogger.get());
    ListingsTabFragment_MembersInjector.injectNeighborURLHelper(instance, component.neighborURLHelper.get());
    ListingsTabFragment_MembersInjector.injectStore(instance, component.store.get());
    ListingsTabFragment_MembersInjector.injectAppCoordinator(instance, component.appCoordination.get());
  }
}
