/*
 * Creates a new EstimationCalculatorViewModel on every get() call, taking the session preferences
 * and the listing repository from the two providers stored by the constructor.
 */
package app.listing.di;

import app.review.UserPreferences;

import com.gardarel.repositories.network.listing.ListingRepository;

public final class ListingViewModelFactory implements r20.d_2 {
    public final g60.a_2<UserPreferences> sessionProvider;
    public final g60.a_2<ListingRepository> listingRepositoryProvider;

    public ListingViewModelFactory(r20.h_2 sessionProvider, r20.h_2 listingRepositoryProvider) {
        this.sessionProvider = sessionProvider;
        this.listingRepositoryProvider = listingRepositoryProvider;
    }

    @Override
    public final Object get() {
        UserPreferences session = this.sessionProvider.get();
        ListingRepository repository = this.listingRepositoryProvider.get();
        return new EstimationCalculatorViewModel(session, repository);
    }
}
