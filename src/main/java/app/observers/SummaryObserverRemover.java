package app.observers;

import androidx.lifecycle.LifecycleOwner;

import app.inquiry.ListingDetailViewModel;

import androidx.compose.runtime.DisposableEffectResult;

public final class SummaryObserverRemover implements DisposableEffectResult {

    public final ListingDetailViewModel viewModel;

    public final LifecycleOwner observer;

    public SummaryObserverRemover(ListingDetailViewModel viewModel, LifecycleOwner observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // On dispose, removes the view model's events observers of the owner given at construction.
        this.viewModel.getEvents().removeObservers(this.observer);
    }
}
