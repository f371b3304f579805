/*
 * Dialog button listener that opens the listing wizard for the given host name, whichever dialog
 * or button fired it.
 */
package checkout.flow

import android.content.DialogInterface
import com.gardarel.checkout.ReservationCheckoutFlowActivity

class OpenListingWizardClickListener(
    private val activity: ReservationCheckoutFlowActivity,
    private val hostName: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only hostName varies; the other arguments are the same on every click.
        activity.appCoordinator.openListingWizard(
            activity,
            true,
            false,
            3853,
            true,
            hostName
        )
    }
}
