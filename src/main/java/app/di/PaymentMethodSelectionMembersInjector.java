/*
 * Fills a PaymentMethodSelectionActivity's coordinator, view-model factory and logger from the
 * component's providers, reading each again on every call. An argument of another type throws
 * ClassCastException before any field is set.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity;
import dagger.android.AndroidInjector;

public final class PaymentMethodSelectionMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public PaymentMethodSelectionMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object o) {
        PaymentMethodSelectionActivity instance = (PaymentMethodSelectionActivity) o;
        instance.appCoordinator = this.component.appCoordinator.get();
        instance.factory = this.component.viewModelFactory.get();
        instance.logger = this.component.logger.get();
    }
}
