/*
 * Handles the Stripe Google Pay launcher's result for the selection activity. Of the three
 * outcomes, only a failure changes state: its message goes into the view model's errorMessage.
 * Like the ready listener, it presents itself as a reference to the activity's onGooglePayResult,
 * and equals and hashCode rely on that reference.
 */
package app.payment2

import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GooglePayResultListener(val activity:PaymentMethodSelectionActivity) : GooglePayPaymentMethodLauncher.ResultCallback, FunctionAdapter {

    override fun onResult(result: GooglePayPaymentMethodLauncher.Result) {
        val viewModel = activity.viewModel
        // Only a failure is reported; cancellation and completion need no handling here.
        if (result == GooglePayPaymentMethodLauncher.Result.Canceled) {
        }else if (result is GooglePayPaymentMethodLauncher.Result.Completed) {
        }else if (result is GooglePayPaymentMethodLauncher.Result.Failed) {
            // A Throwable's message may be null, and that null is written unchanged.
            viewModel.errorMessage.value = result.error.message
        }
    }

    /**
     * The signature is the JVM descriptor of a method that takes the launcher's Result and returns
     * void. Two references match only when receiver, name and signature all agree.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1,
            activity,
            PaymentMethodSelectionActivity::class.java,
            "onGooglePayResult",
            "onGooglePayResult(Lcom/stripe/android/googlepaylauncher/GooglePayPaymentMethodLauncher\$Result;)V",
            0
        )

    override fun equals(other: Any?): Boolean {
        // Both interface checks must pass before delegates are compared; any other object,
        // including null, is unequal.
        return if (other is GooglePayPaymentMethodLauncher.ResultCallback && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
