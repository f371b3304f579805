/*
 * An Unbindable that keeps a reservation-details view model and an observer together, so the two
 * can be torn down in a fixed order.
 */
package app.reservation.details;

import androidx.lifecycle.g0_2;

import binding.Unbindable;

import com.gardarel.listings.reservation.details.ReservationDetailsViewModel;

public final class ReservationDetailsObserver implements Unbindable {
    public final g0_2 observer;
    public final ReservationDetailsViewModel viewModel;

    public ReservationDetailsObserver(ReservationDetailsViewModel reservationDetailsViewModel, g0_2 observer) {
        this.viewModel = reservationDetailsViewModel;
        this.observer = observer;
    }

    @Override
    public final void unbind() {
        ReservationDetailsViewModel reservationDetailsViewModel = this.viewModel;
        // Reset the loaded state, re-check navigation and detach the observer
        reservationDetailsViewModel.dataLoaded = false;
        // Runs after dataLoaded is cleared, so the navigation check sees the unloaded state.
        reservationDetailsViewModel.navigateOnLoadIfNeeded();
        reservationDetailsViewModel.navigationEvents.k(this.observer);
    }
}
