package app.observers;

import androidx.lifecycle.g0_2;

import app.booking.SpaceAvailabilityViewModel;

import effects.Unbindable;

public final class FilterObserverRemover implements Unbindable {

    public final SpaceAvailabilityViewModel viewModel;

    public final g0_2 observer;

    public FilterObserverRemover(SpaceAvailabilityViewModel viewModel, g0_2 observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override // effects.Unbindable
    public final void unbind() {
        // On unbind, passes the same observer given at construction to the view model's actions.k.
        this.viewModel.actions.k(this.observer);
    }
}
