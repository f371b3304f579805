/*
 * Fills a PaymentHistoryFragment from the component: three repositories, user preferences as
 * store, the coordinator, the logger, the user repository as sessionProvider and a URL builder as
 * neighborUrlHelper.
 */
package app.di;

import app.links.UrlBuilder;
import com.gardarel.rentals.payment.history.PaymentHistoryFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class PaymentHistoryFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public PaymentHistoryFragmentInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Providers are asked in the written order on every call, so a provider that throws leaves the
     * earlier fields set and the later ones unset.
     */
    @Override
    public final void inject(Object obj) {
        PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) obj;
        paymentHistoryFragment.paymentsRepository = this.component.paymentsRepository.get();
        paymentHistoryFragment.listingRepository = this.component.listingRepository.get();
        paymentHistoryFragment.reservationRepository = this.component.reservationRepository.get();
        paymentHistoryFragment.store = this.component.userPreferences.get();
        paymentHistoryFragment.appCoordinator = this.component.appCoordinator.get();
        // Resolved but not stored.
        UrlBuilder urlBuilder = this.component.urlBuilder.get();
        paymentHistoryFragment.logger = this.component.logger.get();
        // sessionProvider is filled from the user repository provider, not from the component's
        // session provider.
        paymentHistoryFragment.sessionProvider = this.component.userRepository.get();
        // This is the second request to urlBuilder in this method. Whether both requests
        // yield the same instance depends on that provider.
        paymentHistoryFragment.neighborUrlHelper = this.component.urlBuilder.get();
    }
}
