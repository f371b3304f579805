package app.observers;

import androidx.lifecycle.LifecycleOwner;

import app.reservation.delay.CheckoutViewModel;

import androidx.compose.runtime.DisposableEffectResult;

public final class ReportObserverRemover implements DisposableEffectResult {

    public final CheckoutViewModel viewModel;

    public final LifecycleOwner observer;

    public ReportObserverRemover(CheckoutViewModel viewModel, LifecycleOwner observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // On dispose, removes the view model's events observers of the owner given at construction.
        this.viewModel.getEvents().removeObservers(this.observer);
    }
}
