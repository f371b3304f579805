package app.observers;

import androidx.lifecycle.g0_2;

import app.inquiry.ListingDetailViewModel;

import effects.Unbindable;

public final class SummaryObserverRemover implements Unbindable {

    public final ListingDetailViewModel viewModel;

    public final g0_2 observer;

    public SummaryObserverRemover(ListingDetailViewModel viewModel, g0_2 observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override // effects.Unbindable
    public final void unbind() {
        // On unbind, passes the observer given at construction to the view model's events.k.
        this.viewModel.events.k(this.observer);
    }
}
