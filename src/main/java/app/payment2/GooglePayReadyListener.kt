/*
 * Receives the Stripe Google Pay launcher's readiness answer and writes it into the activity view
 * model's googlePayEnabled flag. The listener presents itself as a reference to the activity's
 * onGooglePayReady, and equality and hashing both go through that reference.
 */
package app.payment2

import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GooglePayReadyListener(activity: PaymentMethodSelectionActivity) : GooglePayPaymentMethodLauncher.ReadyCallback,
    FunctionAdapter {
    private val activity:PaymentMethodSelectionActivity
    init{
        this.activity = activity
    }

    override fun onReady(isReady: Boolean) {
        // The value is written as is, so false switches the flag off just as true switches it on.
        activity.viewModel.googlePayEnabled.value = isReady
    }

    /**
     * A new reference is built on each call. Such references compare receiver, name and signature
     * rather than identity, so repeated calls still match.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(1, activity, PaymentMethodSelectionActivity::class.java, "onGooglePayReady", "onGooglePayReady(Z)V", 0)

    override fun equals(other:Any?):Boolean{
        return if (other is GooglePayPaymentMethodLauncher.ReadyCallback && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int{
        return getFunctionDelegate().hashCode()
    }
}
