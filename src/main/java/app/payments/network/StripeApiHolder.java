/*
 * Holds the given networking instance in a final field typed as StripeApi.
 */
package app.payments.network;

public final class StripeApiHolder {
    public final StripeApi stripeApi;

    public StripeApiHolder(com.stripe.android.networking.a_2 a) {
        this.stripeApi = a;
    }
}
