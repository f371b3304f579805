package app.di;

import com.gardarel.rentals.payment.paymentMethod.PaymentMethodScreenFragment;
import p20.a_2;

public final class PaymentMethodScreenFragmentInjector implements a_2 {
    public final AppComponent component;

    public PaymentMethodScreenFragmentInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void b(Object obj) {
        // The cast must succeed before any field is set. After it, the three providers are asked
        // in the order shown.
        PaymentMethodScreenFragment paymentMethodScreenFragment = (PaymentMethodScreenFragment) obj;
        paymentMethodScreenFragment.appCoordinator = this.component.appCoordinatorProvider.get();
        paymentMethodScreenFragment.viewModelFactory = this.component.viewModelFactoryProvider.get();
        paymentMethodScreenFragment.logger = this.component.loggerProvider.get();
    }
}
