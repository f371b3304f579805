/*
 * Implements TransactionsViewModel.ViewModelFactory by combining the EarningsDependencies fixed at
 * construction with the per-call screen arguments. Each create call returns a new
 * TransactionsViewModel.
 */
package com.gardarel.earnings.transactions;

public final class EarningsViewModelFactory implements TransactionsViewModel.ViewModelFactory {

    public final EarningsDependencies dependencies;

    public EarningsViewModelFactory(EarningsDependencies dependencies) {
        // dependencies must be non-null, since create dereferences it on every call.
        this.dependencies = dependencies;
    }

    /**
     * Every call resolves all five providers again, in argument order. It passes screenMode,
     * highlightedPayoutId and highlightAllOnTheSameDay through unchanged.
     */
    @Override
    public final TransactionsViewModel create(TransactionsViewModel.FilterTab screenMode, String highlightedPayoutId, boolean highlightAllOnTheSameDay) {
        return new TransactionsViewModel(
                dependencies.earningsRepositoryProvider.get(),
                dependencies.listingRepositoryProvider.get(),
                dependencies.sessionProvider.get(),
                dependencies.resourcesProvider.get(),
                dependencies.preferencesProvider.get(),
                screenMode,
                highlightedPayoutId,
                highlightAllOnTheSameDay
        );
    }
}
