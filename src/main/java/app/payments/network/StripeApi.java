/*
 * Declares the asynchronous calls this code makes against a remote API. Every method except
 * formatProductUsage takes a Kotlin Continuation as its last parameter and returns Object, the
 * shape a Kotlin suspend function has from Java: the return is either the result or the coroutine
 * suspension marker, with the result later handed to the continuation. Where the continuation is
 * typed Result<...>, outcomes, failures included, arrive wrapped in kotlin.Result; methods with a
 * raw Continuation leave the result type to the implementation. RequestOptions does not sit in a
 * fixed position, so check each signature when calling.
 */
package app.payments.network;

import com.stripe.android.model.Source;
import com.stripe.android.model.StripeIntent;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import api.ApiRequest.RequestOptions;
import paymentmodels.AccountInfo;
import paymentmodels.ConfirmIntentParams;
import paymentmodels.ConsumerLookupResult;
import paymentmodels.CustomerSession;
import paymentmodels.CustomerSessionParams;
import paymentmodels.CustomerUpdateParams;
import paymentmodels.LinkAccountParams;
import paymentmodels.PaymentDetails;
import paymentmodels.PaymentDetailsSpec;
import paymentmodels.PaymentIntentParams;
import paymentmodels.PaymentIntentRetrieveParams;
import paymentmodels.PaymentMethodAttachParams;
import paymentmodels.PaymentMethodOptions;
import paymentmodels.PaymentMethodParams;
import paymentmodels.PaymentMethodResult;
import paymentmodels.SavedPaymentMethodsParams;
import paymentmodels.SourceDetails;
import paymentmodels.SourceParams;
import paymentmodels.SourceResult;
import paymentmodels.StripeIntentResult;

public interface StripeApi {

    Object confirmStripeIntent(
            ConfirmIntentParams confirmStripeIntentParams,
            RequestOptions options,
            Continuation<? super Result<PaymentMethodResult>> continuation);

    /**
     * The parameter type is params.SourceParams, a different class from the imported
     * paymentmodels.SourceParams used by createSourceFromParams; the two are not interchangeable.
     */
    Object retrieveSourceSync(params.SourceParams sourceParams, RequestOptions options, Continuation<? super Result<SourceResult>> continuation);

    Object retrieveSavedPaymentMethods(SavedPaymentMethodsParams params, Set<String> productUsage, RequestOptions options, Continuation<? super Result<? extends List<PaymentMethodResult>>> continuation);

    /**
     * Raw Set and Continuation leave both element and result types unchecked, and str2 and str3
     * are adjacent Strings, so argument order must be kept by hand.
     */
    Object fetchCardMetadata(String str, Set set, String str2, String str3, RequestOptions options, Continuation continuation);

    /**
     * Same parameter shape as fetchCardMetadata, with the same unchecked raw types.
     */
    Object fetchCardBrandChoices(String str, Set set, String str2, String str3, RequestOptions options, Continuation continuation);

    Object updateCustomerWithPaymentMethod(String customerId, CustomerUpdateParams.PaymentMethod paymentMethod, RequestOptions options, Continuation continuation);

    /**
     * RequestOptions comes first here, unlike in the methods above, and the Set is raw.
     */
    Object retrieveCustomerSources(RequestOptions options, String customerId, Set set, Continuation continuation);

    Object retrieveElementsSession(String str, RequestOptions options, List<String> expand, Continuation<? super Result<com.stripe.android.model.d_2>> continuation);

    Object createCustomerSession(CustomerSessionParams params, RequestOptions options, Continuation<? super Result<CustomerSession>> continuation);

    Object lookupConsumerAccount(RequestOptions options, Continuation<? super Result<ConsumerLookupResult>> continuation);

    Object retrieveAccountInfo(RequestOptions options, Continuation<? super Result<AccountInfo>> continuation);

    /**
     * Four String parameters in a row, then a Locale and a fifth String; the compiler cannot catch
     * a swapped pair.
     */
    Object createPaymentDetails(String email, String consumerSessionClientSecret, String clientSecret, String publishableKey, Locale locale, String billingPhone, PaymentDetailsSpec paymentDetails, RequestOptions options, Continuation<? super Result<PaymentDetails>> continuation);

    Object retrieveCustomer(String customerId, RequestOptions options, Continuation<? super Result<com.stripe.android.model.c_2>> continuation);

    Object updatePaymentMethod(String paymentMethodId, PaymentMethodParams.Update paymentMethodUpdateParams, RequestOptions options, boolean includeValidationError, Continuation continuation);

    Object createPaymentMethodWithOptions(String str, Set set, PaymentMethodOptions paymentMethodOptions, RequestOptions options, Continuation continuation);

    Object attachPaymentMethod(PaymentMethodAttachParams paymentMethodAttachParams, RequestOptions options, Continuation<? super Result<SourceDetails>> continuation);

    Object createPaymentIntent(PaymentIntentParams paymentIntentParams, RequestOptions options, Continuation<? super Result<StripeIntentResult>> continuation);

    Object retrievePaymentIntentWithExpand(PaymentIntentRetrieveParams paymentIntentParams, RequestOptions options, List<String> expand, Continuation<? super Result<com.stripe.android.model.d_2>> continuation);

    Object retrieveSourceWithExpand(String str, String str2, String str3, RequestOptions options, List<String> expand, Continuation<? super Result<com.stripe.android.model.c_2>> continuation);

    /**
     * RequestOptions first, then str and str2, whose roles are set only by the implementation.
     */
    Object deletePaymentMethod(RequestOptions options, String str, String str2, Continuation continuation);

    /**
     * The only method here that is not asynchronous: it takes no Continuation and returns its
     * String directly.
     */
    String formatProductUsage(Set<String> productUsage);

    Object createSourceFromParams(SourceParams sourceParams, RequestOptions options, List<String> expand, Continuation<? super Result<com.stripe.android.model.c_2>> continuation);

    Object confirmSetupIntent(String paymentMethodId, Set<String> productUsage, String clientSecret, RequestOptions options, Continuation<? super Result<PaymentMethodResult>> continuation);

    Object cancelPaymentIntent(String paymentIntentId, RequestOptions options, Continuation<? super Result<StripeIntentResult>> continuation);

    /**
     * Same leading-RequestOptions order as deletePaymentMethod, followed by customerId and str1.
     */
    Object detachPaymentMethodFromCustomer(RequestOptions options, String customerId, String str1, Continuation continuation);

    /**
     * retrieveStripeIntentWithoutExpand below forwards here with an empty expand list, passing its
     * clientSecret as str.
     */
    Object retrieveStripeIntent(String str, RequestOptions options, List<String> expand, Continuation<? super Result<? extends StripeIntent>> continuation);

    /**
     * Takes an e_2 rather than either SourceParams type and completes with a Source.
     */
    Object createSource(com.stripe.android.model.e_2 sourceParams, RequestOptions options, Continuation<? super Result<Source>> continuation);

    Object retrieveSource(String id, RequestOptions options, List<String> expand, Continuation<? super Result<com.stripe.android.model.c_2>> continuation);

    Object createConsumerSessionLookup(String email, Set productUsage, String emailSource, RequestOptions options, Continuation continuation);

    Object attachLinkAccount(String paymentMethodId, LinkAccountParams linkAccountParams, RequestOptions options, Continuation<? super Result<SourceDetails>> continuation);

    /**
     * accountId, merchantCode and idempotencyHeader are three adjacent Strings, so their order
     * must match the implementation.
     */
    Object createAccountToken(String accountId, String merchantCode, String idempotencyHeader, RequestOptions options, List<String> expand, Continuation<? super Result<com.stripe.android.model.d_2>> continuation);

    Object retrieveFinancialConnectionsAccounts(RequestOptions options, String clientSecret, Set productUsage, Continuation continuation);

    Object detachLinkAccount(String paymentMethodId, LinkAccountParams linkAccountParams, RequestOptions options, Continuation<? super Result<SourceDetails>> continuation);

    Object consumeSetupIntent(RequestOptions options, String paymentIntentId, String clientSecret, Continuation continuation);

    Object retrieveIssuingCardPin(RequestOptions options, String verificationId, Continuation continuation);

    /**
     * Calls {@link StripeApi#retrieveStripeIntent} with an empty expand list.
     */
    final class StripeApiDefaults {
        /**
         * Static and taking the StripeApi as an argument, so every implementation gets this
         * shortcut without writing it.
         */
        public static Object retrieveStripeIntentWithoutExpand(
                StripeApi stripeApi,
                String clientSecret,
                RequestOptions options,
                Continuation continuation) {
            // The caller's continuation is passed straight through, so the return value,
            // suspension marker or result, is whatever retrieveStripeIntent returns.
            return stripeApi.retrieveStripeIntent(clientSecret, options, EmptyList.INSTANCE, continuation);
        }
    }
}
