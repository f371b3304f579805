/*
 * Supplies a SearchActivity with eight dependencies from the app component, including the search,
 * listing and user repositories, through the generated members-injector helpers. inject casts the
 * object and delegates, so a wrong type fails before any field is set.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.search.SearchActivity;
import com.gardarel.search.SearchActivity_MembersInjector;

public final class SearchActivityInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public SearchActivityInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for anything but a SearchActivity.
    injectSearchActivity((SearchActivity) obj);
  }

  private void injectSearchActivity(SearchActivity instance) {
    // The remote config repository field is filled from the component's remoteConfigManager
    // provider; each value in this method is fetched afresh on every injection.
    SearchActivity_MembersInjector.injectRemoteConfigRepository(instance, component.remoteConfigManager.get());
    SearchActivity_MembersInjector.injectSearchRepository(instance, component.searchRepository.get());
    SearchActivity_MembersInjector.injectListingRepository(instance, component.listingRepository.get());
    SearchActivity_MembersInjector.injectStore(instance, component.store.get());
    SearchActivity_MembersInjector.injectUserRepository(instance, component.userRepository.get());
    SearchActivity_MembersInjector.injectFactory(instance, component.viewModelFactory.get());
    SearchActivity_MembersInjector.injectLogger(instance, component.neighborLogger.get());
    SearchActivity_MembersInjector.injectAppConfig(instance, component.appBuildConfig.get());
  }
}
