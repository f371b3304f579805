package app.observers;

import androidx.lifecycle.LifecycleOwner;

import app.booking.SpaceAvailabilityViewModel;

import androidx.compose.runtime.DisposableEffectResult;

public final class FilterObserverRemover implements DisposableEffectResult {

    public final SpaceAvailabilityViewModel viewModel;

    public final LifecycleOwner observer;

    public FilterObserverRemover(SpaceAvailabilityViewModel viewModel, LifecycleOwner observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // On dispose, removes the view model's actions observers of the owner given at construction.
        this.viewModel.getActions().removeObservers(this.observer);
    }
}
