/*
 * Builds a DmvItemsViewModel from a selected date code id and a Listing, taking the reservation
 * repository and logger from a RentalDetailsProviders bundle. Each create call invokes get() on
 * both providers at that moment, not when the factory is constructed.
 */
package com.gardarel.rentals.rentalDetails;

import app.analytics.Logger;
import rentalsdi.RentalDetailsProviders;

import com.gardarel.models.Listing;
import com.gardarel.repositories.network.reservation.ReservationRepository;

public final class RentalDetailsViewModelFactory implements DmvItemsViewModel.DmvItemsViewModelFactory {

    public final RentalDetailsProviders providers;

    public RentalDetailsViewModelFactory(RentalDetailsProviders providers) {
        this.providers = providers;
    }

    @Override
    public final DmvItemsViewModel create(int dateCodeSelectedId, Listing listing) {
        RentalDetailsProviders providers = this.providers;
        ReservationRepository reservationRepository = providers.reservationRepository.get();
        Logger loggerProvider = providers.logger.get();
        return new DmvItemsViewModel(reservationRepository, loggerProvider, dateCodeSelectedId, listing);
    }
}
