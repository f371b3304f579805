/*
 * Zero-argument callback that sends a click to the activity's back dispatcher, which runs any
 * enabled back callbacks first.
 */
package app.payment2

import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity
import kotlin.jvm.internal.Lambda

internal class BackPressLambda(private val activity: PaymentMethodSelectionActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
