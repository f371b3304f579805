package app.di;

import app.links.UrlBuilder;
import com.gardarel.rentals.payment.history.PaymentHistoryFragment;
import p20.a_2;

public final class PaymentHistoryFragmentInjector implements a_2 {
    public final AppComponent component;

    public PaymentHistoryFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        // The cast comes first, so a wrong argument type fails before any provider is asked.
        PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) obj;
        paymentHistoryFragment.paymentsRepository = this.component.paymentsRepositoryProvider.get();
        paymentHistoryFragment.listingRepository = this.component.listingRepositoryProvider.get();
        paymentHistoryFragment.reservationRepository = this.component.reservationRepositoryProvider.get();
        paymentHistoryFragment.store = this.component.userPreferencesProvider.get();
        paymentHistoryFragment.configProvider = this.component.appCoordinatorProvider.get();
        // Resolved but not stored.
        UrlBuilder urlBuilder = this.component.urlBuilderProvider.get();
        paymentHistoryFragment.logger = this.component.loggerProvider.get();
        paymentHistoryFragment.sessionProvider = this.component.sessionProvider.get();
        // This is the second request to urlBuilderProvider in this method. Whether both requests
        // yield the same instance depends on that provider.
        paymentHistoryFragment.urlHelper = this.component.urlBuilderProvider.get();
    }
}
