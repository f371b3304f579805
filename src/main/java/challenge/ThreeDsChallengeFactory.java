/*
 * Dagger factory for a Stripe3DS2Authenticator. get() reads four providers (auth config, a flag, a
 * string-producing function and a string set) and passes them positionally to the authenticator
 * constructor, building a new instance on every call.
 */
package challenge;

import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2Authenticator;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import r20.h_2;

public final class ThreeDsChallengeFactory implements Factory<Stripe3DS2Authenticator> {
    public final Provider<Boolean> flagProvider;
    public final Provider<Function0<String>> messageProvider;
    public final Provider<Set<String>> setProvider;
    public final Provider<PaymentAuthConfig> stateProvider;

    /**
     * setProvider has type r20.e_2, while the other three are h_2.
     */
    public ThreeDsChallengeFactory(h_2 stateProvider, h_2 flagProvider, h_2 messageProvider, r20.e_2 setProvider) {
        this.stateProvider = stateProvider;
        this.flagProvider = flagProvider;
        this.messageProvider = messageProvider;
        this.setProvider = setProvider;
    }

    @Override
    public Stripe3DS2Authenticator get() {
        PaymentAuthConfig paymentAuthConfig = this.stateProvider.get();
        // Unboxing with booleanValue() throws NullPointerException if the provider returns a null
        // Boolean.
        boolean booleanValue = this.flagProvider.get().booleanValue();
        Function0<String> function0 = this.messageProvider.get();
        Set<String> set = this.setProvider.get();
        return new Stripe3DS2Authenticator(paymentAuthConfig, booleanValue, function0, set);
    }
}
