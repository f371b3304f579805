/*
 * Opens the exit confirmation dialog on click. Its leave action finishes the activity, and its
 * call action opens the sales phone link.
 */
package checkout.flow

import android.view.View
import com.gardarel.checkout.ReservationCheckoutFlowActivity

class ExitDialogClickListener(
    private val activity: ReservationCheckoutFlowActivity
) : View.OnClickListener {

    override fun onClick(view: View?): Unit = activity.run {
        ExitConfirmationContent(
            exitFlow = FinishActivityLambda(this),
            callRentalSalesPhone =
            DialableExitLambda(this)
        ).show(supportFragmentManager, "dialog")
    }
}
