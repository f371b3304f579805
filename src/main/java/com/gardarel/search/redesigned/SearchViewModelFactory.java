package com.gardarel.search.redesigned;

import android.content.res.Resources;

import app.analytics.Logger2;
import filter.SearchFilters;
import app.search.AutocompleteViewModel;
import searchdi.SearchProviders;

public final class SearchViewModelFactory implements SearchViewModel.Factory {

    public final SearchProviders providers;

    public SearchViewModelFactory(SearchProviders searchProviders) {
        this.providers = searchProviders;
    }

    /**
     * Logger and resources are read from the providers on every call, not at construction; the
     * four call arguments follow them in order, unchanged.
     */
    @Override
    public final SearchViewModel create(AutocompleteViewModel autocompleteViewModel, search.SearchViewModel searchViewModel, SearchFilters searchFilters, String adjustedPosition) {
        SearchProviders searchProviders = this.providers;
        Logger2 loggerProvider = searchProviders.logger.get();
        Resources resourcesProvider = searchProviders.resources.get();
        return new SearchViewModel(loggerProvider, resourcesProvider, autocompleteViewModel, searchViewModel, searchFilters, adjustedPosition);
    }
}
