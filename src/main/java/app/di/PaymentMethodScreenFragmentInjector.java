/*
 * Sets a PaymentMethodScreenFragment's navigator, view model factory and logger from the
 * component's providers.
 */
package app.di;

import com.gardarel.rentals.payment.paymentMethod.PaymentMethodScreenFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class PaymentMethodScreenFragmentInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public PaymentMethodScreenFragmentInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The cast comes first, so a wrong type throws ClassCastException before any provider is
     * asked; after that, all three providers are asked again on each call.
     */
    @Override
    public final void inject(Object obj) {
        PaymentMethodScreenFragment paymentMethodScreenFragment = (PaymentMethodScreenFragment) obj;
        paymentMethodScreenFragment.navigator = this.component.appCoordinator.get();
        paymentMethodScreenFragment.factory = this.component.viewModelFactory.get();
        paymentMethodScreenFragment.logger = this.component.logger.get();
    }
}
