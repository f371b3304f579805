/*
 * Gives a SearchTabFragment its URL helper, view-model factory, store and logger from the app
 * component through the generated members-injector helpers, after inject has cast the object.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.search.tab.SearchTabFragment;
import com.gardarel.search.tab.SearchTabFragment_MembersInjector;

public final class SearchTabFragmentInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public SearchTabFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for anything but a SearchTabFragment.
    injectSearchTabFragment((SearchTabFragment) obj);
  }

  private void injectSearchTabFragment(SearchTabFragment instance) {
    // appCoordinator stays unset: the component has no AppCoordination binding yet.
    SearchTabFragment_MembersInjector.injectUrlHelper(instance, component.neighborURLHelper.get());
    // Each value comes from a provider get() call made at injection time, so this injector caches
    // nothing between calls.
    SearchTabFragment_MembersInjector.injectFactory(instance, component.viewModelFactory.get());
    SearchTabFragment_MembersInjector.injectStore(instance, component.store.get());
    SearchTabFragment_MembersInjector.injectLogger(instance, component.neighborLogger.get());
  }
}
