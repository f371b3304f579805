/*
 * Routes a click to the host activity's back-press dispatcher, so it acts like the system back
 * action.
 */
package payment.method.lambdas

import android.view.View
import com.gardarel.rentals.payment.paymentMethod.PaymentMethodScreenFragment

class BackButtonClickListener(
    private val fragment: PaymentMethodScreenFragment
) : View.OnClickListener {

    override fun onClick(view: View) = fragment
        .requireActivity()
        .onBackPressedDispatcher
        .onBackPressed()
}
