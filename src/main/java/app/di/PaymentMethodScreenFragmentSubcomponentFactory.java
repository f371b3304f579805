package app.di;

import com.gardarel.rentals.payment.paymentMethod.PaymentMethodScreenFragment;
import p20.a_2;

public final class PaymentMethodScreenFragmentSubcomponentFactory implements a_2.a_3 {
    public final AppComponent component;

    public PaymentMethodScreenFragmentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * The argument is only checked. Each call returns a new PaymentMethodScreenFragmentInjector
     * sharing this factory's component.
     */
    @Override
    public final a_2 a(Object obj) {
        ((PaymentMethodScreenFragment) obj).getClass();
        return new PaymentMethodScreenFragmentInjector(this.component);
    }
}
