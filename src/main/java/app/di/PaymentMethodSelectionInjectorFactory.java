/*
 * Turns a PaymentMethodSelectionActivity seed into a new PaymentMethodSelectionMembersInjector
 * that shares this component. The cast throws ClassCastException for another type and getClass()
 * throws NullPointerException for null, so a bad seed gets no injector.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity;
import dagger.android.AndroidInjector;

public final class PaymentMethodSelectionInjectorFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public PaymentMethodSelectionInjectorFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((PaymentMethodSelectionActivity) instance).getClass();
        return new PaymentMethodSelectionMembersInjector(this.component);
    }
}
