/*
 * A callback handler that can also create an IntentHandler for a given StripeIntent.
 */
package app.di.factory;

import com.stripe.android.model.StripeIntent;

import browser.CallbackHandler;

public interface PaymentController extends CallbackHandler
{
    IntentHandler createController(final StripeIntent p0);
}
