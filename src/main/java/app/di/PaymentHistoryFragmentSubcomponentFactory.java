/*
 * Rejects null or non-PaymentHistoryFragment arguments through the cast and getClass, then returns
 * a new PaymentHistoryFragmentInjector over this factory's component.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.rentals.payment.history.PaymentHistoryFragment;
import dagger.android.AndroidInjector;

public final class PaymentHistoryFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public PaymentHistoryFragmentSubcomponentFactory(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        ((PaymentHistoryFragment) instance).getClass();
        // Nothing from the checked instance is passed on; only the component is.
        return new PaymentHistoryFragmentInjector(this.component);
    }
}
