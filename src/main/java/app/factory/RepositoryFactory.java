/*
 * Factory whose integer id picks what get() builds from five injected providers: id 0 yields
 * ReviewPromptRequirements, and any other id yields HostOnboardingViewModel. The slots are
 * positional and their expected types differ per id, so the first slot holds a SessionManager for
 * one and UserPreferences for the other. Each get() asks every provider again.
 */
package app.factory;

import app.analytics.Logger;
import app.host.onboarding.HostOnboardingViewModel;
import app.navigation4.SessionManager;
import app.review.UserPreferences;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.gardarel.repositories.network.user.UserRepository;

public final class RepositoryFactory implements r20.d_2 {
    public final int id;
    public final g60.a_2 firstProvider;
    public final g60.a_2 secondProvider;
    public final g60.a_2 thirdProvider;
    public final g60.a_2 fourthProvider;
    public final g60.a_2 fifthProvider;

    /**
     * The last argument is the id. Provider order must match the chosen id, because get() casts
     * each slot to a fixed type and a mismatch only fails, with ClassCastException, when get()
     * runs.
     */
    public RepositoryFactory(r20.h_2 providerDelegate, r20.h_2 providerDelegate2, r20.h_2 providerDelegate3, r20.h_2 providerDelegate4, r20.h_2 providerDelegate5, int i) {
        this.id = i;
        this.firstProvider = providerDelegate;
        this.secondProvider = providerDelegate2;
        this.thirdProvider = providerDelegate3;
        this.fourthProvider = providerDelegate4;
        this.fifthProvider = providerDelegate5;
    }

    @Override
    public final Object get() {
        int i = this.id;
        g60.a_2 fifth = this.fifthProvider;
        g60.a_2 fourth = this.fourthProvider;
        g60.a_2 third = this.thirdProvider;
        g60.a_2 second = this.secondProvider;
        g60.a_2 first = this.firstProvider;
        // The id selects which object this factory builds.
        switch (i) {
            case 0: {
                SessionManager sessionManager = (SessionManager) first.get();
                ReservationRepository reservationRepository = (ReservationRepository) second.get();
                ReviewRepository reviewRepository = (ReviewRepository) third.get();
                ListingRepository listingRepository = (ListingRepository) fourth.get();
                UserRepository userRepository = (UserRepository) fifth.get();
                // Slot order differs from constructor order here: the listing repository from the
                // fourth slot is passed second, ahead of the reservation and review repositories.
                return new ReviewPromptRequirements(sessionManager, listingRepository, reservationRepository, reviewRepository, userRepository);
            }
            default:
                return new HostOnboardingViewModel((UserPreferences) first.get(), (ListingRepository) second.get(), (ReservationRepository) third.get(), (UserRepository) fourth.get(), (Logger) fifth.get());
        }
    }
}
