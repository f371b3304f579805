/*
 * create() confirms the argument is a PaymentMethodScreenFragment and returns a new
 * PaymentMethodScreenFragmentInjector over the same component.
 */
package app.di;

import com.gardarel.rentals.payment.paymentMethod.PaymentMethodScreenFragment;
import dagger.android.AndroidInjector;
import di.DaggerNeighborAppComponent;

public final class PaymentMethodScreenFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public PaymentMethodScreenFragmentSubcomponentFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * A null argument throws NullPointerException and a wrong type throws ClassCastException.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((PaymentMethodScreenFragment) obj).getClass();
        return new PaymentMethodScreenFragmentInjector(this.component);
    }
}
