/*
 * Creates the redesigned SearchViewModel. It combines a Logger and Resources, taken from
 * SearchViewModelDependencies on every create call, with the caller's autocomplete, search and
 * filter view models and a position string.
 */
package com.gardarel.search.redesigned;

import android.content.res.Resources;

import app.analytics.Logger;
import app.filter.SearchFiltersViewModel;
import app.search.AutocompleteViewModel;
import app.search.factories.SearchViewModelDependencies;

public final class SearchViewModelFactory implements SearchViewModel.Factory {

    public final SearchViewModelDependencies providers;

    public SearchViewModelFactory(SearchViewModelDependencies searchProviders) {
        this.providers = searchProviders;
    }

    @Override
    public final SearchViewModel create(AutocompleteViewModel autocompleteViewModel, app.search.SearchViewModel searchViewModel, SearchFiltersViewModel searchFilters, String adjustedPosition) {
        SearchViewModelDependencies searchProviders = this.providers;
        Logger loggerProvider = searchProviders.logger.get();
        Resources resourcesProvider = searchProviders.resources.get();
        return new SearchViewModel(loggerProvider, resourcesProvider, autocompleteViewModel, searchViewModel, searchFilters, adjustedPosition);
    }
}
