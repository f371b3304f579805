package com.gardarel.earnings.transactions;

public final class EarningsViewModelFactory implements EarningsViewModel.ViewModelFactory {

    public final EarningsDependencies dependencies;

    public EarningsViewModelFactory(EarningsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Every call resolves all five providers again, in argument order. It passes savedState,
     * fetchCursor and isNeedMoreToFetch through unchanged.
     */
    @Override
    public final EarningsViewModel create(EarningsViewModel.SavedState savedState, String fetchCursor, boolean isNeedMoreToFetch) {
        return new EarningsViewModel(
                dependencies.earningsRepositoryProvider.get(),
                dependencies.listingRepositoryProvider.get(),
                dependencies.sessionProvider.get(),
                dependencies.resourcesProvider.get(),
                dependencies.preferencesProvider.get(),
                savedState,
                fetchCursor,
                isNeedMoreToFetch
        );
    }
}
