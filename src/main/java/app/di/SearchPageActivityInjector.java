/*
 * Fills a SearchPageActivity with ten values: nine from the component's providers and a search
 * view model factory taken from a wrapper that this injector builds once.
 */
package app.di;

import app.search.factories.SearchViewModelDependencies;
import com.gardarel.search.redesigned.SearchPageActivity;
import com.gardarel.search.redesigned.SearchViewModel;
import com.gardarel.search.redesigned.SearchViewModelFactory;
import p20.a_2;
import r20.e_2;

public final class SearchPageActivityInjector implements a_2 {
    public final AppComponent component;
    public e_2 searchProvider;

    public SearchPageActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
        // Because the wrapper is built in the constructor, every activity injected by this
        // instance reads from it; the dependencies receive the logger provider and resources
        // without any get call.
        this.searchProvider = e_2.a(new SearchViewModelFactory(new SearchViewModelDependencies(appComponent.loggerProvider, appComponent.resources)));
    }

    @Override
    public final void b(Object obj) {
        SearchPageActivity searchPageActivity = (SearchPageActivity) obj;
        // remoteConfigRepository is filled from the analytics tracker provider, while
        // analyticsTracker below uses the search analytics tracker provider.
        searchPageActivity.remoteConfigRepository = this.component.analyticsTrackerProvider.get();
        searchPageActivity.settingsStore = this.component.searchSettingsStoreProvider.get();
        searchPageActivity.listingRepository = this.component.listingRepositoryProvider.get();
        searchPageActivity.userPreferences = this.component.userPreferencesProvider.get();
        searchPageActivity.viewModelFactory = this.component.viewModelFactoryProvider.get();
        searchPageActivity.logger = this.component.loggerProvider.get();
        searchPageActivity.appCoordinator = this.component.appCoordinatorProvider.get();
        // A cast mismatch throws ClassCastException here, after seven fields are already set.
        searchPageActivity.searchViewModelFactory = (SearchViewModel.Factory) this.searchProvider.a;
        searchPageActivity.analyticsTracker = this.component.searchAnalyticsTrackerProvider.get();
        searchPageActivity.dialogManager = this.component.dialogManagerProvider.get();
    }
}
