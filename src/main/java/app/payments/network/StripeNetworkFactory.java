package app.payments.network;

/**
 * Creates a {@link StripeNetwork}.
 */
public interface StripeNetworkFactory {
    StripeNetwork create(ExtraParamsSource merchantName);
}
