package rentalsdi;

import app.analytics.Logger;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import javax.inject.Provider;

/** The providers that the vehicle editor's view model factory reads on each create. */
public final class RentalDetailsProviders {
    public final Provider<ReservationRepository> reservationRepository;
    public final Provider<Logger> logger;

    public RentalDetailsProviders(Provider<ReservationRepository> reservationRepository, Provider<Logger> logger) {
        this.reservationRepository = reservationRepository;
        this.logger = logger;
    }
}
