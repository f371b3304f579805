/*
 * Builds a new RentalPaymentsViewModel on each get() call from eight stored providers. The
 * constructor only keeps the providers, and nothing is asked of them until get() runs. The
 * constructor, the fields and the view model's constructor take the dependencies in the same
 * order, and get() passes them through unchanged. Adding or reordering a dependency therefore
 * means changing all three together.
 */
package app.checkout.di;

import android.content.res.Resources;

import app.environment.AppEnvironment;
import app.links.UrlBuilder;
import app.models.ListingFormState;
import app.review.UserPreferences;

import com.gardarel.checkout.rentalpayments.RentalPaymentsViewModel;
import com.gardarel.repositories.network.payments.PaymentsRepository;
import com.gardarel.repositories.network.reservation.ReservationRepository;
import com.gardarel.repositories.network.user.UserRepository;

public final class CheckoutViewModelFactory implements r20.d_2 {
    public final g60.a_2<UserPreferences> sessionProvider;
    public final g60.a_2<UrlBuilder> userProfileProvider;
    public final g60.a_2<UserRepository> userRepositoryProvider;
    public final g60.a_2<Resources> resourcesProvider;
    public final g60.a_2<PaymentsRepository> paymentsRepositoryProvider;
    public final g60.a_2<ReservationRepository> reservationRepositoryProvider;
    public final g60.a_2<ListingFormState> paymentMethodProvider;
    public final g60.a_2<AppEnvironment> formatterProvider;

    public CheckoutViewModelFactory(r20.h_2 sessionProvider, r20.h_2 userProfileProvider,
            r20.h_2 userRepositoryProvider, r20.h_2 resourcesProvider, r20.h_2 paymentsRepositoryProvider, r20.h_2 reservationRepositoryProvider, r20.h_2 paymentMethodProvider, r20.h_2 formatterProvider) {
        this.sessionProvider = sessionProvider;
        this.userProfileProvider = userProfileProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
        this.reservationRepositoryProvider = reservationRepositoryProvider;
        this.paymentMethodProvider = paymentMethodProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public final Object get() {
        // Each provider is asked for its value once per call, in field order, and every call
        // returns a distinct view model. Whether the dependencies are shared between view models
        // depends on what the providers return.
        UserPreferences session = this.sessionProvider.get();
        UrlBuilder userProfileUrl = this.userProfileProvider.get();
        UserRepository userRepository = this.userRepositoryProvider.get();
        Resources resources = this.resourcesProvider.get();
        PaymentsRepository paymentsRepository = this.paymentsRepositoryProvider.get();
        ReservationRepository reservationRepository = this
                .reservationRepositoryProvider
                .get();
        ListingFormState paymentMethodFormatter = this.paymentMethodProvider.get();
        AppEnvironment formatter = this.formatterProvider.get();
        return new RentalPaymentsViewModel(session, userProfileUrl, userRepository, resources, paymentsRepository, reservationRepository, paymentMethodFormatter, formatter);
    }
}
